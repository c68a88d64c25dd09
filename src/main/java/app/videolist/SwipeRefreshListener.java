/*
 * Pull-to-refresh handler for LaunguageActivity. It empties videoItems and stops the spinner at
 * once, then either reloads the videos or shows the offline layout and dialog, using the same
 * online check as RetryClickListener.
 */
package app.videolist;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;

import app.util.NetworkUtils;

/**
 * Listener for swipe-to-refresh functionality.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LaunguageActivity activity;

    public SwipeRefreshListener(LaunguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Clearing first also removes any null loading row, which makes a pending
        // LanguageLoadMoreTask return early.
        activity.videoItems.clear();
        activity.swipeRefresh.setRefreshing(false);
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
