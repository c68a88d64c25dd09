/*
 * Load-more callback for the TrendingFragment category list. While fewer categories are shown than
 * the stored array holds, it appends a null loading row, notifies the adapter and schedules
 * TenCategoryPageLoader after five seconds. Otherwise it toasts that loading is complete.
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class TenCategoryLoadMoreListener implements LoadMoreListener {
    public final TenCategoryResponseListener owner;

    public TenCategoryLoadMoreListener(final TenCategoryResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        if (this.owner.fragment.categories.size() < this.owner.fragment.categoryArray.length()) {
            this.owner.fragment.categories.add(null);
            this.owner.fragment.categoryAdapter.notifyItemInserted(this.owner.fragment.categories.size() - 1);
            Handler handler = new Handler();
            handler.postDelayed(new TenCategoryPageLoader(this), 5000);
        } else {
            Toast.makeText(this.owner.fragment.getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
