/*
 * Pages a CategoryAdapter2. Each scroll callback writes the current item count and last visible
 * position into the adapter. When loading is off and the end is near, it calls the adapter's
 * LoadMoreListener and then turns loading on.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListScrollListener extends RecyclerView.OnScrollListener
{
    public final CategoryAdapter2 adapter;
    public final LinearLayoutManager layoutManager;

    public ListScrollListener(CategoryAdapter2 adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        CategoryAdapter2.setTotalItemCount(adapter, layoutManager.getItemCount());
        CategoryAdapter2.setLastVisibleItem(adapter, layoutManager.findLastVisibleItemPosition());
        // The test is total <= last visible + threshold. With a threshold of 5 and 12 items, a
        // last visible position of 7 fires (12 <= 12), while 6 does not (12 <= 11 fails).
        if (!CategoryAdapter2.isLoading(adapter)
                && CategoryAdapter2.getTotalItemCount(adapter)
                <= (CategoryAdapter2.getLastVisibleItem(adapter) + CategoryAdapter2.getVisibleThreshold(adapter))) {
            // End has been reached
            if (CategoryAdapter2.getLoadMoreListener(adapter) != null) {
                CategoryAdapter2.getLoadMoreListener(adapter).onLoadMore();
            }
            // The flag stays set until the adapter's loading field is cleared, which blocks repeat
            // requests while a page is fetched, with or without a listener.
            CategoryAdapter2.setLoading(adapter, true);
        }
    }
}
