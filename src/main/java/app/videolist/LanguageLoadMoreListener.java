/*
 * Load-more callback for LaunguageActivity's list. While fewer items are shown than the JSON array
 * holds, it appends a null loading row, notifies the adapter and schedules LanguageLoadMoreTask;
 * once every entry is shown it shows a toast instead.
 */
package app.videolist;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class LanguageLoadMoreListener implements LoadMoreListener {
    public final LanguageResponseListener loader;

    public LanguageLoadMoreListener(LanguageResponseListener loader) {
        this.loader = loader;
    }

    @Override
    public void onLoadMore() {
        if (loader.activity.videoItems.size() < loader.activity.videoArray.length()) {
            // Placeholder entry, removed again by LanguageLoadMoreTask
            loader.activity.videoItems.add(null);
            loader.activity.adapter.notifyItemInserted(loader.activity.videoItems.size() - 1);
            // Handler() binds to the calling thread's looper, so the task runs on that thread
            // after 5000 ms.
            new Handler().postDelayed(new LanguageLoadMoreTask(this), 5000);
        } else {
            Toast.makeText(loader.activity, "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
