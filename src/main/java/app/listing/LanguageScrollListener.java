/*
 * Asks a LanguageAdapter's loadMoreListener for more rows as scrolling nears the end. It writes
 * the layout's item count and last visible position into the adapter, then compares them with
 * visibleThreshold while no load is pending.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LanguageScrollListener extends RecyclerView.OnScrollListener {
    public final LanguageAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public LanguageScrollListener(LanguageAdapter adapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = adapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LanguageAdapter.setTotalItemCount(this.adapter, this.layoutManager.getItemCount());
        LanguageAdapter.setLastVisibleItem(this.adapter, this.layoutManager.findLastVisibleItemPosition());
        // For example, 12 rows with last visible position 7 gives 12 <= 12 and triggers; position
        // 6 gives 12 <= 11 and does not.
        if (!LanguageAdapter.isLoading(this.adapter) && LanguageAdapter.getTotalItemCount(this.adapter) <= LanguageAdapter.getLastVisibleItem(this.adapter) + LanguageAdapter.getVisibleThreshold(this.adapter)) {
            if (LanguageAdapter.getLoadMoreListener(this.adapter) != null) {
                LanguageAdapter.getLoadMoreListener(this.adapter).onLoadMore();
            }
            // The flag is raised after the callback, with or without a listener. It stays up until
            // LanguageAdapter.setLoading(adapter, false) runs.
            LanguageAdapter.setLoading(this.adapter, true);
        }
    }
}
