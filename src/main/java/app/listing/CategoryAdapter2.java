/*
 * Shows CategoryItem rows in a RecyclerView and renders a null entry in the list as a progress
 * row. The constructor adds a ListScrollListener built from the view's LinearLayoutManager. The
 * static accessors below read and write the paging fields isLoading, totalItemCount,
 * lastVisibleItem and visibleThreshold from outside the adapter, and resetLoading clears the flag.
 * Tapping a row's image hands the adapter and the bound position to a FullVideoListClickListener.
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

import com.garvivo.videostatusapp.R;

import app.model.CategoryItem;
import app.util.LoadMoreListener;

import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter {
    public Activity activity;
    public List<CategoryItem> items;
    public boolean isLoading;
    /**
     * totalItemCount and lastVisibleItem start at 0 and isLoading at false until a setter writes
     * them. visibleThreshold is fixed at 5 and has no setter.
     */
    public int totalItemCount, lastVisibleItem, visibleThreshold = 5;

    public LoadMoreListener loadMoreListener;

    public CategoryAdapter2(RecyclerView recyclerView, List<CategoryItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // The RecyclerView must already have a LinearLayoutManager when this adapter is built. Any
        // other manager type makes this cast throw ClassCastException. A GridLayoutManager passes
        // because it extends LinearLayoutManager.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Building a second adapter on the same view adds a second listener, because
        // addOnScrollListener keeps the earlier ones.
        recyclerView.addOnScrollListener(new ListScrollListener(this, linearLayoutManager));
    }

    public static int getTotalItemCount(CategoryAdapter2 adapter) {
        return adapter.totalItemCount;
    }

    /**
     * Each setter returns the value it wrote, so a caller can use the assignment inline.
     */
    public static int setTotalItemCount(CategoryAdapter2 adapter, int value) {
        adapter.totalItemCount = value;
        return value;
    }

    public static boolean setLoading(CategoryAdapter2 adapter, boolean value) {
        adapter.isLoading = value;
        return value;
    }

    public static int getLastVisibleItem(CategoryAdapter2 adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(CategoryAdapter2 adapter, int value) {
        adapter.lastVisibleItem = value;
        return value;
    }

    public static boolean isLoading(CategoryAdapter2 adapter) {
        return adapter.isLoading;
    }

    public static int getVisibleThreshold(CategoryAdapter2 adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(CategoryAdapter2 adapter) {
        return adapter.loadMoreListener;
    }

    public static Activity getActivity(CategoryAdapter2 adapter) {
        return adapter.activity;
    }

    /**
     * The list comes back as a raw List, so callers receive its elements as Object.
     */
    public static List getItems(CategoryAdapter2 adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        List<CategoryItem> list = this.items;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing here.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    // A null entry stands for the loading row (view type 1).
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // inflate with attachToRoot false leaves attaching the row view to RecyclerView.
        if (viewType == 0) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.list_item_category, parent, false);
            return new CategoryHolder(view);
        } else if (viewType != 1) {
            return null;
        } else {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_loading, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHolder) {
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            // Glide loads the source from getAlias into the image and shows the spinnerload
            // drawable until it arrives. with(activity) ties the request to the activity's
            // lifecycle.
            Glide.with(this.activity).load(items.get(position).getAlias()).placeholder(R.drawable.spinnerload).into(categoryHolder.image);
            // The label is getImageFileName upper-cased in the default locale.
            categoryHolder.title.setText(items.get(position).getImageFileName().toUpperCase());
            // Each bind replaces the image's previous listener with a new one. That listener keeps
            // this bind's position, not the holder's live one.
            categoryHolder.image.setOnClickListener(new FullVideoListClickListener(this, position));
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Only the flag is cleared; totalItemCount and lastVisibleItem keep their last values.
     */
    public void resetLoading() {
        this.isLoading = false;
    }

    private class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View view) {
            super(view);
            // The loading layout must contain a ProgressBar with id progressBar1, or this field
            // stays null.
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        /**
         * The two child views are looked up once per inflated row and reused on every later bind
         * of this holder.
         */
        public CategoryHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgCategory);
            this.title = (TextView) view.findViewById(R.id.txtCategory);
        }
    }
}
