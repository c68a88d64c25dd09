/*
 * Pages a PortraitAdapter. Each scroll callback records the layout's item count and last visible
 * position in the adapter. If no load is pending and the end is within the threshold, it calls the
 * LoadMoreListener and marks the adapter as loading.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PortraitScrollListener extends RecyclerView.OnScrollListener
{
    public final PortraitAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public PortraitScrollListener(PortraitAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        PortraitAdapter.setTotalItemCount(adapter, layoutManager.getItemCount());
        PortraitAdapter.setLastVisibleItem(adapter, layoutManager.findLastVisibleItemPosition());
        // With the default threshold of 5 and 40 items, a last visible position of 35 passes (40
        // <= 40) and 34 does not (40 <= 39).
        if (!PortraitAdapter.isLoading(adapter)
                && PortraitAdapter.getTotalItemCount(adapter)
                <= (PortraitAdapter.getLastVisibleItem(adapter) + PortraitAdapter.getVisibleThreshold(adapter))) {
            // End has been reached
            if (PortraitAdapter.getLoadMoreListener(adapter) != null) {
                PortraitAdapter.getLoadMoreListener(adapter).onLoadMore();
            }
            // Set even without a listener, so no further load is requested until resetLoading.
            PortraitAdapter.setLoading(adapter, true);
        }
    }
}
