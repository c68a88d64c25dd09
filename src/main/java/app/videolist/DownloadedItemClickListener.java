/*
 * Forwards a click on the downloaded-videos screen to the activity's onHomeClick with the clicked
 * view. It holds no other state.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.DownloadedActivity;

public class DownloadedItemClickListener implements View.OnClickListener
{
    public final DownloadedActivity activity;

    public DownloadedItemClickListener(DownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onHomeClick(v);
    }
}
