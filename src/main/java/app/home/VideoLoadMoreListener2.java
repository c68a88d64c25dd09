/*
 * Set by VideoListener as PortraitVideoAdapter's load-more listener. While fewer videos are shown
 * than orientationArray holds, it appends a null loading row, reports the insert and posts
 * VideoLoadMoreTask after 5000 ms; once all are shown it toasts "Loading data completed".
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class VideoLoadMoreListener2 implements LoadMoreListener {
    public final VideoListener listener;

    public VideoLoadMoreListener2(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {
        if (listener.fragment.videoList.size() < listener.fragment.orientationArray.length()) {
            // placeholder row, removed again when more items are loaded
            listener.fragment.videoList.add(null);
            listener.fragment.videoAdapter.notifyItemInserted(listener.fragment.videoList.size() - 1);

            new Handler().postDelayed(new VideoLoadMoreTask(VideoLoadMoreListener2.this), 5000);

        } else {
            Toast.makeText(listener.fragment.getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
