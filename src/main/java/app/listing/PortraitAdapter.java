/*
 * Shows VideoItem thumbnails in a RecyclerView and asks for more data near the end of the list.
 * The constructor hooks up a PortraitScrollListener, which updates this adapter's item count, last
 * visible position and loading flag through the static accessors and calls the LoadMoreListener.
 * resetLoading reopens paging after a page is handled. A null entry becomes a spinner row. Any
 * other entry shows only its image, and tapping it opens the full video screen through
 * FullVideoClickListener.
 */
package app.listing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.VideoItem;
import app.util.LoadMoreListener;

import com.garvivo.videostatusapp.R;

import java.util.List;

public class PortraitAdapter extends RecyclerView.Adapter
{
    /**
     * Load when the last visible position is within 5 of the end: with 40 items, position 35
     * triggers.
     */
    public int visibleThreshold = 5;
    public int lastVisibleItem, totalItemCount;
    /**
     * Raised by the scroll listener once a load is requested and cleared only by resetLoading.
     */
    public boolean loading;
    public LoadMoreListener loadMoreListener;
    public List<VideoItem> items;
    public Activity activity;

    public PortraitAdapter(RecyclerView recyclerView, List<VideoItem> items, Activity activity) {

        this.items = items;
        this.activity = activity;
        // A LinearLayoutManager or subclass must already be set; otherwise the cast fails, or the
        // listener gets null and fails on the first scroll.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new PortraitScrollListener(this, linearLayoutManager));
    }

    public static int getTotalItemCount(PortraitAdapter adapter) {
        return adapter.totalItemCount;
    }

    /**
     * These static setters return what they stored and exist for the scroll listener in this
     * package.
     */
    public static int setTotalItemCount(PortraitAdapter adapter, int totalItemCount) {
        adapter.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static boolean setLoading(PortraitAdapter adapter, boolean loading) {
        adapter.loading = loading;
        return loading;
    }

    public static int getLastVisibleItem(PortraitAdapter adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(PortraitAdapter adapter, int lastVisibleItem) {
        adapter.lastVisibleItem = lastVisibleItem;
        return lastVisibleItem;
    }

    public static boolean isLoading(PortraitAdapter adapter) {
        return adapter.loading;
    }

    public static int getVisibleThreshold(PortraitAdapter adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(PortraitAdapter adapter) {
        return adapter.loadMoreListener;
    }

    public static Activity getActivity(PortraitAdapter adapter) {
        return adapter.activity;
    }

    public static List getItems(PortraitAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no position is ever requested from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item that moves.
        return position;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading row
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 and 1 come from getItemViewType, so this null is always replaced.
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.list_item_portrait_videos, parent, false);
            vh = new PortraitHolder(view);
        }
        else if (viewType == 1)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            vh = new PortraitLoadingHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        if (holder instanceof PortraitHolder)
        {
            PortraitHolder videoHolder = (PortraitHolder) holder;
            // The image file name is used as the Glide source, with spinnerload shown until it
            // loads.
            Glide.with(activity).load(items.get(position).getImageFileName()).placeholder(R.drawable.spinnerload).into(videoHolder.thumbnail);

            // The whole row is clickable. The listener keeps the position from this bind, so a tap
            // reads whatever item sits at that index when clicked.
            videoHolder.itemView.setOnClickListener(new FullVideoClickListener(this, position));
        }
        else if (holder instanceof PortraitLoadingHolder)
        {
            PortraitLoadingHolder loadingHolder = (PortraitLoadingHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Run this once onLoadMore has returned and the new page is in; before that, the scroll
     * listener would set loading back to true.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * Keeps the single thumbnail view of list_item_portrait_videos.
     */
    class PortraitHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;

        public PortraitHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imgPortraitHorizontal);
        }
    }
    private class PortraitLoadingHolder extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;

        public PortraitLoadingHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }
}
