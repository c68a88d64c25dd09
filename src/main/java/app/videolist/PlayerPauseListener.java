package app.videolist;

import c.d.a.a.b.d;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerPauseListener implements d {
    public final FullVideoViewActivity activity;

    public PlayerPauseListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // This listener calls startRemoteVideoOnOpen on the activity.
        activity.startRemoteVideoOnOpen();
    }
}
