/*
 * Pages a CategoryAdapter. On every scroll callback it stores the layout's item count and last
 * visible position in the adapter. When loading is off and the end is within the threshold, it
 * calls onLoadMore once.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryScrollListener extends RecyclerView.OnScrollListener
{
    public final CategoryAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public CategoryScrollListener(CategoryAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        CategoryAdapter.setTotalItemCount(adapter, layoutManager.getItemCount());
        CategoryAdapter.setLastVisibleItem(adapter, layoutManager.findLastVisibleItemPosition());
        // With threshold 5, 30 items and a last visible position of 25 give 30 <= 30, so a load
        // fires. On an empty list the position is -1, and 0 <= 4 fires too.
        if (!CategoryAdapter.isLoading(adapter)
                && CategoryAdapter.getTotalItemCount(adapter)
                <= (CategoryAdapter.getLastVisibleItem(adapter) + CategoryAdapter.getVisibleThreshold(adapter))) {
            // End has been reached
            if (CategoryAdapter.getLoadMoreListener(adapter) != null) {
                CategoryAdapter.getLoadMoreListener(adapter).onLoadMore();
            }
            // Set even when no listener exists, so paging stays off until resetLoading runs.
            CategoryAdapter.setLoading(adapter, true);
        }
    }
}
