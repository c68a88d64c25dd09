package app.videolist;

import c.d.a.a.b.d;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerPlayListener implements d {
    public final FullVideoViewActivity activity;

    public PlayerPlayListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // This listener calls startLocalVideoOnOpen on the activity.
        activity.startLocalVideoOnOpen();
    }
}
