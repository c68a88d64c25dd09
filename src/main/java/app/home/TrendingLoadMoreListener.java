/*
 * Set by TrendingCategoriesListener as the CategoryAdapter's load-more listener. While
 * CategoryFragment shows fewer categories than its stored array holds, it appends a null loading
 * row, reports the insert and posts TrendingLoadMoreTask on a new Handler after 5000 ms; otherwise
 * it toasts "Loading data completed".
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class TrendingLoadMoreListener implements LoadMoreListener {
    public final TrendingCategoriesListener listener;

    public TrendingLoadMoreListener(TrendingCategoriesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {
        if (listener.fragment.categories.size() < listener.fragment.categoryArray.length()) {
            // placeholder row, removed again when more items are loaded
            listener.fragment.categories.add(null);
            listener.fragment.categoryAdapter.notifyItemInserted(listener.fragment.categories.size() - 1);

            new Handler().postDelayed(new TrendingLoadMoreTask(TrendingLoadMoreListener.this), 5000);

        } else {
            Toast.makeText(listener.fragment.getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
