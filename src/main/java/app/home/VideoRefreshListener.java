package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.NetworkUtils;

public class VideoRefreshListener implements SwipeRefreshLayout.b_2 {
    public final FullVideoFragment fragment;

    public VideoRefreshListener(FullVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.videoList.clear();
        // The grid shows this list: it is told, so no row stays for an item that is gone.
        if (fragment.videoAdapter != null) {
            fragment.videoAdapter.notifyDataSetChanged();
        }
        fragment.swipeContainer.setRefreshing(false);

        if (NetworkUtils.isOnline(fragment.c())) {
            fragment.loadOrientationVideos();
        } else {
            NetworkUtils.showNoInternetDialog(fragment.c());
        }
    }
}
