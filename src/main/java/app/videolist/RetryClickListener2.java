/*
 * Handles the retry button of the video category screen. Online, it shows the list, hides the
 * no-internet layout and reloads the videos. Offline, it keeps the no-internet layout visible and
 * shows the no-internet dialog.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

import app.util.NetworkUtils;

public class RetryClickListener2 implements View.OnClickListener {

    public final VideoCategoryActivity activity;

    public RetryClickListener2(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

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
