/*
 * Click handler that passes the clicked view straight to onPlayClick on the FullVideoViewActivity
 * it holds, keeping no state of its own.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class FullscreenClickListener implements View.OnClickListener {
    public final FullVideoViewActivity activity;

    public FullscreenClickListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onPlayClick(v);
    }
}
