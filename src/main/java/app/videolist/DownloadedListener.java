/*
 * Called through VideoAdapter.ItemListener after a video is removed. It reads the activity's
 * downloadedVideos list and reveals the message text only when that list is empty.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.DownloadedActivity;

/**
 * Shows the downloaded screen's empty message once its last video is deleted.
 */
public class DownloadedListener implements VideoAdapter.ItemListener
{
    public final DownloadedActivity activity;

    public DownloadedListener(DownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDeleted() {
        // Nothing is hidden when items remain, so the message keeps whatever visibility it already
        // had.
        if (activity.downloadedVideos.isEmpty()) {
            activity.messageText.setVisibility(View.VISIBLE);
            activity.messageText.setText("You have not Download any video");
        }
    }
}
