/*
 * Requests the next page for a GridVideoAdapter when scrolling comes within the adapter's
 * visibleThreshold of the last row. It keeps all of its state in the adapter's fields, which it
 * reaches through the static accessors.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridVideoScrollListener extends RecyclerView.OnScrollListener {
    public final GridVideoAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public GridVideoScrollListener(GridVideoAdapter adapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = adapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The count is refreshed on every scroll callback, so rows appended since the last call
        // are counted.
        GridVideoAdapter.setTotalItemCount(this.adapter, this.layoutManager.getItemCount());
        GridVideoAdapter.setLastVisibleItem(this.adapter, this.layoutManager.findLastVisibleItemPosition());
        // For example, with 30 rows and a threshold of 5, the check passes at last visible
        // position 25 (30 <= 30), not at 24. An empty list gives -1, so 0 <= 4 passes too.
        if (!GridVideoAdapter.isLoading(this.adapter) && GridVideoAdapter.getTotalItemCount(this.adapter) <= GridVideoAdapter.getLastVisibleItem(this.adapter) + GridVideoAdapter.getVisibleThreshold(this.adapter)) {
            if (GridVideoAdapter.getLoadMoreListener(this.adapter) != null) {
                GridVideoAdapter.getLoadMoreListener(this.adapter).onLoadMore();
            }
            // The flag is set after the callback whether or not a listener exists, which blocks
            // repeat requests until GridVideoAdapter.resetLoading clears it.
            GridVideoAdapter.setLoading(this.adapter, true);
        }
    }
}
