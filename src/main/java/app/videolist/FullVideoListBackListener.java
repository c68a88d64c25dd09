/*
 * Closes the full video list screen on click by calling finish on the activity given at
 * construction. The clicked view is ignored.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.FullVideoListActivity;

public class FullVideoListBackListener implements View.OnClickListener
{
    public final FullVideoListActivity activity;

    public FullVideoListBackListener(FullVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
