package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.NetworkUtils;

/**
 * Swipe refresh for FullVideoFragment. It clears the video list and reloads videos only, not
 * categories.
 */
public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FullVideoFragment fragment;

    public VideoRefreshListener(FullVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.videoList.clear();
        // The grid shows this list: it is told, so no row stays for an item that is gone.
        if (fragment.videoAdapter != null) {
            fragment.videoAdapter.notifyDataSetChanged();
        }
        // The swipe spinner stops at once, before the reload is queued.
        fragment.swipeContainer.setRefreshing(false);

        if (NetworkUtils.isOnline(fragment.getActivity())) {
            fragment.loadOrientationVideos();
        } else {
            NetworkUtils.showNoInternetDialog(fragment.getActivity());
        }
    }
}
