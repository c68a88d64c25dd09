/*
 * Retry button handler for LaunguageActivity. When NetworkUtils reports the device online, it
 * shows the video list, hides the no-internet layout and reloads the videos. Otherwise it shows
 * that layout, hides the list and opens the no-internet dialog.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;

import app.util.NetworkUtils;

public class RetryClickListener implements View.OnClickListener {
    public final LaunguageActivity activity;

    public RetryClickListener(LaunguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(activity)) {
            activity.videoList.setVisibility(View.VISIBLE);
            activity.internetLayout.setVisibility(View.GONE);
            activity.loadVideos();
        } else {
            activity.videoList.setVisibility(View.GONE);
            activity.internetLayout.setVisibility(View.VISIBLE);
            NetworkUtils.showNoInternetDialog(activity);
        }
    }
}
