/*
 * Load-more callback for the TrendingFragment video list. While fewer videos are shown than the
 * stored array holds, it appends a null loading row, notifies the adapter and schedules
 * LanguagePageLoader after five seconds. Otherwise it toasts that loading is complete.
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class LanguageLoadMoreListener implements LoadMoreListener {
    public final LanguageResponseListener owner;

    public LanguageLoadMoreListener(final LanguageResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        if (this.owner.fragment.videos.size() < this.owner.fragment.videoArray.length()) {
            this.owner.fragment.videos.add(null);
            this.owner.fragment.videoAdapter.notifyItemInserted(this.owner.fragment.videos.size() - 1);
            Handler handler = new Handler();
            handler.postDelayed(new LanguagePageLoader(this), 5000);
        } else {
            Toast.makeText(this.owner.fragment.getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
