package app.videolist;

import c.d.a.a.b.b_2;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerCompletionListener implements b_2 {
    public final FullVideoViewActivity activity;

    public PlayerCompletionListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Shows the thumbnail when playback completes.
        activity.showThumbnail();
    }
}
