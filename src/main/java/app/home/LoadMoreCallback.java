package app.home;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

/**
 * Pages further videos into the home list while fullscreenArray holds more entries than are shown.
 */
public class LoadMoreCallback implements LoadMoreListener {

    public final VideoResponseListener parent;

    public LoadMoreCallback(VideoResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadMore() {
        if (parent.fragment.fullscreenVideos.size() < parent.fragment.fullscreenArray.length()) {
            // A null entry acts as the progress row until LoadMoreRunnable removes it.
            parent.fragment.fullscreenVideos.add(null);
            parent.fragment.fullscreenAdapter.notifyItemInserted(parent.fragment.fullscreenVideos.size() - 1);

            //Load more data for reyclerview
            new Handler().postDelayed(new LoadMoreRunnable(this), 5000);

        } else {
            // Reached once every entry from the response is in the list.
            Toast.makeText(parent.fragment.getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }

    }
}
