/*
 * Pages a VideoAdapter. Each scroll callback writes the layout's item count and last visible
 * position into the adapter. When loading is off and the end is within the threshold, it calls the
 * LoadMoreListener and sets loading so the request is made only once.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VideoScrollListener extends RecyclerView.OnScrollListener
{
    public final VideoAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public VideoScrollListener(VideoAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Both values are refreshed on every call, the layout's zero-delta one too, so the
        // comparison never reads a stale total.
        VideoAdapter.setTotalItemCount(adapter, layoutManager.getItemCount());
        VideoAdapter.setLastVisibleItem(adapter, layoutManager.findLastVisibleItemPosition());
        // With threshold 5 and 25 items, last visible 20 gives 25 <= 25 and fires, while 19 gives
        // 25 <= 24 and does not. An empty list gives -1, and 0 <= 4 fires.
        if (!VideoAdapter.isLoading(adapter)
                && VideoAdapter.getTotalItemCount(adapter)
                <= (VideoAdapter.getLastVisibleItem(adapter) + VideoAdapter.getVisibleThreshold(adapter))) {
            // End has been reached
            if (VideoAdapter.getLoadMoreListener(adapter) != null) {
                VideoAdapter.getLoadMoreListener(adapter).onLoadMore();
            }
            // Set after onLoadMore returns and even with no listener, so the adapter stays in
            // loading state until its flag is cleared.
            VideoAdapter.setLoading(adapter, true);
        }
    }
}
