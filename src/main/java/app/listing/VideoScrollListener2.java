/*
 * Requests the next page for a VideoAdapter2 as scrolling nears the end, storing the scroll state
 * in the adapter through its static accessors. A request is made only while isLoading is false,
 * and the listener sets the flag right after the request.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VideoScrollListener2 extends RecyclerView.OnScrollListener {
    public final VideoAdapter2 adapter;
    public final LinearLayoutManager layoutManager;

    public VideoScrollListener2(VideoAdapter2 adapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = adapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Both values are refreshed on every call, the layout's zero-delta one too, so the
        // comparison never reads a stale count.
        VideoAdapter2.setTotalItemCount(this.adapter, this.layoutManager.getItemCount());
        VideoAdapter2.setLastVisibleItem(this.adapter, this.layoutManager.findLastVisibleItemPosition());
        // For example, with 40 rows and threshold 5, the test passes at last visible position 35
        // (40 <= 40), not at 34. An empty list gives -1 and 0 <= 4, so it passes as well.
        if (!VideoAdapter2.isLoading(this.adapter) && VideoAdapter2.getTotalItemCount(this.adapter) <= VideoAdapter2.getLastVisibleItem(this.adapter) + VideoAdapter2.getVisibleThreshold(this.adapter)) {
            if (VideoAdapter2.getLoadMoreListener(this.adapter) != null) {
                VideoAdapter2.getLoadMoreListener(this.adapter).onLoadMore();
            }
            // This runs after onLoadMore, whether or not a listener exists. Further requests wait
            // until VideoAdapter2.resetLoading clears the flag.
            VideoAdapter2.setLoading(this.adapter, true);
        }
    }
}
