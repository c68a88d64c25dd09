/*
 * Requests the next page for a list driven by SmallVideoAdapter. On each scroll it stores the
 * layout's item count and last visible position on the adapter. If no load is pending and the end
 * of the list is within the adapter's threshold, it calls the adapter's load-more listener and
 * marks a load as pending.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridScrollListener extends RecyclerView.OnScrollListener {
    public final SmallVideoAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public GridScrollListener(SmallVideoAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        SmallVideoAdapter.setTotalItemCount(adapter,layoutManager.getItemCount());
        SmallVideoAdapter.setLastVisibleItem(adapter,layoutManager.findLastVisibleItemPosition());
        // For example, with 20 items and a threshold of 5, a load is requested once the last
        // visible index reaches 15, because 20 <= 15 + 5.
        if (!SmallVideoAdapter.isLoading(adapter)&& SmallVideoAdapter.getTotalItemCount(adapter)<= SmallVideoAdapter.getLastVisibleItem(adapter)+ SmallVideoAdapter.getVisibleThreshold(adapter)) {
                if(SmallVideoAdapter.getLoadMoreListener(adapter)!=null)
                    SmallVideoAdapter.getLoadMoreListener(adapter).onLoadMore();
                // The flag is set even when no listener is registered, so no further request is
                // made until the adapter's loading flag is cleared again.
                SmallVideoAdapter.setLoading(adapter,true);
        }
    }
}
