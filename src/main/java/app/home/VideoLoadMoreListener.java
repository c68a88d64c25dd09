/*
 * Load-more callback for the home latest-video list. While fewer videos are shown than the stored
 * videoArray holds, it appends a null loading row, notifies the adapter and schedules
 * VideoPageLoader five seconds later. Otherwise it toasts that loading is complete.
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class VideoLoadMoreListener implements LoadMoreListener {
    public final LatestVideoResponseListener owner;

    public VideoLoadMoreListener(final LatestVideoResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        if (this.owner.fragment.latestVideos.size() < this.owner.fragment.videoArray.length()) {
            this.owner.fragment.latestVideos.add(null);
            this.owner.fragment.latestVideoAdapter.notifyItemInserted(this.owner.fragment.latestVideos.size() - 1);
            Handler handler = new Handler();
            handler.postDelayed(new VideoPageLoader(this), 5000);
        } else {
            Toast.makeText(this.owner.fragment.getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
