/*
 * Drives paged loading for a GridVideoAdapter2. Each scroll event copies the layout's item count
 * and last visible position into the adapter through its static setters. If no load is pending and
 * the end of the list is close, it calls the adapter's LoadMoreListener and sets the loading flag.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PortraitScrollListener2 extends RecyclerView.OnScrollListener {

    public final GridVideoAdapter2 adapter;
    public final LinearLayoutManager layoutManager;
    public PortraitScrollListener2(GridVideoAdapter2 adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        GridVideoAdapter2.setTotalItemCount(adapter,layoutManager.getItemCount());
        GridVideoAdapter2.setLastVisibleItem(adapter,layoutManager.findLastVisibleItemPosition());
        // With 30 items and a threshold of 5, a last visible index of 24 gives 30 <= 29, which is
        // false; at index 25 it gives 30 <= 30, and a load is requested.
        if (!GridVideoAdapter2.isLoading(adapter)&& GridVideoAdapter2.getTotalItemCount(adapter)<= GridVideoAdapter2.getLastVisibleItem(adapter)+ GridVideoAdapter2.getVisibleThreshold(adapter)) {
                if(GridVideoAdapter2.getOnLoadMoreListener(adapter)!=null)
                    GridVideoAdapter2.getOnLoadMoreListener(adapter).onLoadMore();
                // The flag is set after the callback returns, and also when no listener is
                // registered, so setLoaded must be called once the page has arrived to allow
                // another request.
                GridVideoAdapter2.setLoading(adapter,true);
        }
    }
}
