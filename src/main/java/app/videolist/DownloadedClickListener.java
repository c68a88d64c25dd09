/*
 * Forwards a click on the downloaded-videos screen to the activity's onBackPressedClick, passing
 * the clicked view along unchanged.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.DownloadedActivity;

public class DownloadedClickListener implements View.OnClickListener
{
    public final DownloadedActivity activity;

    public DownloadedClickListener(DownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.onBackPressedClick(v);
    }
}
