package app.videolist;

import c.d.a.a.b.d;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerStopListener implements d {
    public final FullVideoViewActivity activity;

    public PlayerStopListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Forwards to startRemoteVideo on the activity.
        activity.startRemoteVideo();
    }
}
