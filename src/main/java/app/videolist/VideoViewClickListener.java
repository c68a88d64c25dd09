/*
 * Click handler that hands the clicked view to FullVideoViewActivity.onBackClick; it holds only
 * the activity reference and adds no logic.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class VideoViewClickListener implements View.OnClickListener {
    public final FullVideoViewActivity activity;

    public VideoViewClickListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackClick(view);
    }
}
