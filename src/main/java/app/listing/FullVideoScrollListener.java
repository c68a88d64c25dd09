/*
 * Asks for the next page of a PortraitVideoAdapter as scrolling nears the end of the list. On each
 * scroll event it copies the layout manager's item count and last visible position into the
 * adapter. While no load is pending, it compares them against the adapter's visibleThreshold. When
 * near enough, it calls the adapter's load-more listener and raises the adapter's loading flag.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullVideoScrollListener extends RecyclerView.OnScrollListener {
    public final PortraitVideoAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public FullVideoScrollListener(PortraitVideoAdapter adapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = adapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A refresh sets a new adapter on the same RecyclerView; this adapter's listener stays
        // attached, so it pages only while its adapter is the one shown.
        if (recyclerView.getAdapter() != this.adapter) return;
        PortraitVideoAdapter.setTotalItemCount(this.adapter, this.layoutManager.getItemCount());
        PortraitVideoAdapter.setLastVisibleItem(this.adapter, this.layoutManager.findLastVisibleItemPosition());
        // For example, with 20 items and a threshold of 5, a last visible position of 15 gives 20
        // <= 20 and triggers a load. A position of 14 gives 20 <= 19 and does not. With nothing
        // visible the position is -1, so an empty list (0 <= 4) also triggers.
        if (!PortraitVideoAdapter.isLoading(this.adapter) && PortraitVideoAdapter.getTotalItemCount(this.adapter) <= PortraitVideoAdapter.getLastVisibleItem(this.adapter) + PortraitVideoAdapter.getVisibleThreshold(this.adapter)) {
            if (PortraitVideoAdapter.getOnLoadMoreListener(this.adapter) != null) {
                PortraitVideoAdapter.getOnLoadMoreListener(this.adapter).onLoadMore();
            }
            // The flag is raised even when no listener is set, and after onLoadMore returns. No
            // further trigger happens until something sets it back to false.
            PortraitVideoAdapter.setLoading(this.adapter, true);
        }
    }
}
