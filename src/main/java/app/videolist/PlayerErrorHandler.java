package app.videolist;

import c.d.a.a.b.c_2;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerErrorHandler implements c_2 {
    public final FullVideoViewActivity activity;

    public PlayerErrorHandler(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Exception e) {
        // The activity's return value is passed straight to the player.
        return activity.handleVideoError(e);
    }
}
