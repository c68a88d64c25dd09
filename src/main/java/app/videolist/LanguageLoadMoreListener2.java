/*
 * Runs when the language list asks for more items. If fewer items are shown than the host
 * activity's JSON array holds, a null placeholder row is appended and LanguageLoadMoreRunnable is
 * posted to run 5000 ms later. Otherwise a toast reports that loading is complete.
 */
package app.videolist;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class LanguageLoadMoreListener2 implements LoadMoreListener {
    public final VideoLoad2ResponseListener host;

    public LanguageLoadMoreListener2(VideoLoad2ResponseListener host) {
        this.host = host;
    }
    @Override
    public void onLoadMore() {
        if (host.activity.videoItems.size() < host.activity.videoArray.length()) {
            //add null , so the adapter will check view_type and show progress bar at bottom
            host.activity.videoItems.add(null);
            host.activity.adapter.notifyItemInserted(host.activity.videoItems.size() - 1);
            new Handler().postDelayed(new LanguageLoadMoreRunnable(this), 5000);
        } else {
            Toast.makeText(host.activity, "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
