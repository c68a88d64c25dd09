/*
 * Shows small VideoItem rows, each with a thumbnail and a title, and a spinner row for each null
 * entry. The constructor registers a GridScrollListener on the RecyclerView and hands it this
 * adapter and its layout manager. The public paging fields and the static accessors keep the item
 * count, last visible position, loading flag and LoadMoreListener. Binding attaches a
 * PortraitClickListener to each row, passing it the holder and the bound position.
 */
package app.listing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.VideoItem;
import app.util.LoadMoreListener;

import com.garvivo.videostatusapp.R;

import java.util.List;

public class SmallVideoAdapter extends RecyclerView.Adapter
{
    /**
     * Rows of slack before the end that the paging check allows; 5 means 50 items trigger at
     * position 45.
     */
    public int visibleThreshold = 5;
    public int lastVisibleItem, totalItemCount;
    /**
     * Marks a pending load; it stays true until something assigns false.
     */
    public boolean loading;
    public LoadMoreListener loadMoreListener;
    public List<VideoItem> items;
    public Activity activity;

    /**
     * The layout manager must be set on recyclerView before this runs.
     */
    public SmallVideoAdapter(RecyclerView recyclerView, List<VideoItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // GridLayoutManager extends LinearLayoutManager, so a grid passes this cast; any other
        // manager throws ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new GridScrollListener(this, linearLayoutManager));
    }

    public static int getTotalItemCount(SmallVideoAdapter adapter) {
        return adapter.totalItemCount;
    }

    public static int setTotalItemCount(SmallVideoAdapter adapter, int totalItemCount) {
        adapter.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    /**
     * Each static setter returns the value it stored.
     */
    public static boolean setLoading(SmallVideoAdapter adapter, boolean loading) {
        adapter.loading = loading;
        return loading;
    }

    public static int getLastVisibleItem(SmallVideoAdapter adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(SmallVideoAdapter adapter, int lastVisibleItem) {
        adapter.lastVisibleItem = lastVisibleItem;
        return lastVisibleItem;
    }

    public static boolean isLoading(SmallVideoAdapter adapter) {
        return adapter.loading;
    }

    public static int getVisibleThreshold(SmallVideoAdapter adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(SmallVideoAdapter adapter) {
        return adapter.loadMoreListener;
    }

    public static Activity getActivity(SmallVideoAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show up in this
     * adapter.
     */
    public static List<VideoItem> getItems(SmallVideoAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks for a position in it.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it belongs to the slot, not to the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading row
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so one branch always assigns this holder.
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.list_item_video_new_small, parent, false);
            vh = new SmallVideoHolder(view);
        }
        else if (viewType == 1)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            vh = new SmallLoadingHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        if (holder instanceof SmallVideoHolder)
        {
            SmallVideoHolder videoHolder = (SmallVideoHolder) holder;
            // The image file name is the Glide source, and spinnerload stays until the image
            // arrives.
            Glide.with(activity).load(items.get(position).getImageFileName()).placeholder(R.drawable.spinnerload).into(videoHolder.thumbnail);

            videoHolder.title.setText(items.get(position).getTitle());
            // The click listener gets the holder as well as this bind's position.
            videoHolder.itemView.setOnClickListener(new PortraitClickListener(this, videoHolder, position));
        }
        else if (holder instanceof SmallLoadingHolder)
        {
            SmallLoadingHolder loadingHolder = (SmallLoadingHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Keeps the title and thumbnail views of list_item_video_new_small.
     */
    class SmallVideoHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public ImageView thumbnail;

        public SmallVideoHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imgThumbVideo);
            title = (TextView) itemView.findViewById(R.id.txtVideoTitle);
        }
    }
    private class SmallLoadingHolder extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;

        public SmallLoadingHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }
}
