/*
 * On a swipe-down refresh, empties the category list and stops the spinner at once. Online, it
 * reloads the videos. Offline, it hides the list, shows the no-internet layout and opens a dialog.
 */
package app.videolist;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

import app.util.NetworkUtils;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoCategoryActivity activity;

    public RefreshListener(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Clearing first also means a pending LoadMoreRunnable finds no null placeholder and
        // returns without changes.
        activity.categoryItems.clear();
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
