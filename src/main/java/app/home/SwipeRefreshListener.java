package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.NetworkUtils;

/**
 * Pull-to-refresh clears the videos and reloads them when online.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TrendingFragment fragment;

    public SwipeRefreshListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Clearing before the online check leaves the list empty if the device is offline.
        fragment.videos.clear();
        // The list shows these videos: it is told, so no row stays for an item that is gone.
        if (fragment.videoAdapter != null) {
            fragment.videoAdapter.notifyDataSetChanged();
        }

        // The spinner is stopped at once and is not kept up while the request runs.
        fragment.refreshLayout.setRefreshing(false);
        if (NetworkUtils.isOnline(fragment.getActivity())) {
            fragment.loadHindiLanguages();
        } else {
            NetworkUtils.showNoInternetDialog(fragment.getActivity());
        }
    }
}
