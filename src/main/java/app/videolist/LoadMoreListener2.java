/*
 * Runs when the category video list asks for more items. If fewer items are shown than the stored
 * JSON array holds, a null placeholder row is appended and LoadMoreRunnable is posted to run 5000
 * ms later. Otherwise a toast reports that loading is complete.
 */
package app.videolist;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class LoadMoreListener2 implements LoadMoreListener {
    public final VideoListResponseListener2 host;

    public LoadMoreListener2(VideoListResponseListener2 host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        if (host.activity.categoryItems.size() < host.activity.videoArray.length()) {
            //add null , so the adapter will check view_type and show progress bar at bottom
            host.activity.categoryItems.add(null);
            host.activity.adapter.notifyItemInserted(host.activity.categoryItems.size() - 1);
            new Handler().postDelayed(new LoadMoreRunnable(this), 5000);
        } else {
            Toast.makeText(host.activity, "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
