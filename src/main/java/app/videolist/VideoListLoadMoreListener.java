/*
 * Load-more callback for FullVideoListActivity's grid. While videoList is shorter than videoArray,
 * it appends a null loading row, notifies gridAdapter of the insert and schedules
 * LoadMoreVideosTask five seconds later on the current thread's looper. Once every entry is shown
 * it shows a toast instead.
 */
package app.videolist;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

/**
 * Listener for loading more videos.
 */
public class VideoListLoadMoreListener implements LoadMoreListener {
    public final VideoListResponseListener responseListener;

    public VideoListLoadMoreListener(VideoListResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onLoadMore() {
        // For example, 6 shown of 20 schedules a load, while 20 of 20 shows the toast.
        if (responseListener.activity.videoList.size() < responseListener.activity.videoArray.length()) {
            // Placeholder entry, removed again by LoadMoreVideosTask
            responseListener.activity.videoList.add(null);
            responseListener.activity.gridAdapter.notifyItemInserted(responseListener.activity.videoList.size() - 1);

            new Handler().postDelayed(new LoadMoreVideosTask(this), 5000);

        } else {
            Toast.makeText(responseListener.activity, "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
