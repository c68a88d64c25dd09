package app.videolist;

import c.d.a.a.b.d;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerBufferListener implements d {
    public final FullVideoViewActivity activity;

    public PlayerBufferListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Forwards to startLocalVideo on the activity.
        activity.startLocalVideo();
    }
}
