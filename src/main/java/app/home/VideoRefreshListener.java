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
        fragment.swipeContainer.setRefreshing(false);

        if (NetworkUtils.isOnline(fragment.c())) {
            fragment.loadOrientationVideos();
        } else {
            NetworkUtils.showNoInternetDialog(fragment.c());
        }
    }
}
