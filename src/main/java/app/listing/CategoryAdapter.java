/*
 * Shows CategoryItem rows in a RecyclerView and asks for more data as the user nears the end of
 * the list. The constructor registers a CategoryScrollListener. That listener reads and writes
 * this adapter's paging fields through the static accessors, calls the LoadMoreListener and sets
 * loading to true. resetLoading clears the flag so the next approach to the end can fire again. A
 * null list entry is drawn as a spinner row. Any other entry is drawn as a thumbnail and an
 * upper-cased caption, and tapping the thumbnail opens VideoCategoryActivity through
 * CategoryClickListener.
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

import app.model.CategoryItem;
import app.util.LoadMoreListener;

import com.garvivo.videostatusapp.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter
{
    /**
     * Rows of slack before the end: a load starts once the last visible position plus this reaches
     * the item count, so with 20 items it fires when position 15 is the last one visible.
     */
    public int visibleThreshold = 5;
    public int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a load is triggered until resetLoading runs; while it is set, scrolling
     * never triggers another load.
     */
    public boolean loading;
    public LoadMoreListener loadMoreListener;
    public List<CategoryItem> items;
    public Activity activity;

    public CategoryAdapter(RecyclerView recyclerView, List<CategoryItem> items, Activity activity) {

        this.items = items;
        this.activity = activity;
        // The cast needs a LinearLayoutManager or subclass already set on recyclerView; a
        // different manager throws ClassCastException, and a missing one leaves the listener
        // holding null.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new CategoryScrollListener(this, linearLayoutManager));
    }

    public static int getTotalItemCount(CategoryAdapter adapter) {
        return adapter.totalItemCount;
    }

    /**
     * Each setter returns the value it stored; these static accessors are how the scroll listener
     * in this package reaches the paging state.
     */
    public static int setTotalItemCount(CategoryAdapter adapter, int totalItemCount) {
        adapter.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static boolean setLoading(CategoryAdapter adapter, boolean loading) {
        adapter.loading = loading;
        return loading;
    }

    public static int getLastVisibleItem(CategoryAdapter adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(CategoryAdapter adapter, int lastVisibleItem) {
        adapter.lastVisibleItem = lastVisibleItem;
        return lastVisibleItem;
    }

    public static boolean isLoading(CategoryAdapter adapter) {
        return adapter.loading;
    }

    public static int getVisibleThreshold(CategoryAdapter adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(CategoryAdapter adapter) {
        return adapter.loadMoreListener;
    }

    public static Activity getActivity(CategoryAdapter adapter) {
        return adapter.activity;
    }

    public static List getItems(CategoryAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks for a position in it.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the item when rows
        // are inserted or removed.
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
        // getItemViewType yields only 0 or 1, so one of the two branches always replaces this
        // null.
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.list_item_category, parent, false);
            vh = new CategoryHolder(view);
        }
        else if (viewType == 1)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            vh = new CategoryLoadingHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof CategoryHolder)
        {
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            // The image URL comes from getAlias, while the caption below comes from
            // getImageFileName; spinnerload shows until Glide finishes.
            Glide.with(activity).load(items.get(position).getAlias()).placeholder(R.drawable.spinnerload).into(categoryHolder.thumbnail);

            // getImageFileName must not be null here, or toUpperCase throws NullPointerException.
            categoryHolder.categoryName.setText(items.get(position).getImageFileName().toUpperCase());
            // A new listener is made on every bind and keeps this bind's position, so a tap reads
            // whatever item is at that index when clicked.
            categoryHolder.thumbnail.setOnClickListener(new CategoryClickListener(this, position));
        }
        else if (holder instanceof CategoryLoadingHolder)
        {
            CategoryLoadingHolder loadingHolder = (CategoryLoadingHolder) holder;
            // The loading row has no data to bind; it only shows an indeterminate spinner.
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Call this after a requested page has been handled and after onLoadMore has returned, because
     * the scroll listener sets loading to true only after that call.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * Holds the thumbnail and caption views of list_item_category, found once so that binding does
     * no lookups.
     */
    class CategoryHolder extends RecyclerView.ViewHolder
    {
        public TextView categoryName;
        public ImageView thumbnail;

        public CategoryHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imgCategory);
            categoryName = (TextView) itemView.findViewById(R.id.txtCategory);
        }
    }
    private class CategoryLoadingHolder extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;

        public CategoryLoadingHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }
}
