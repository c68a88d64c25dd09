/*
 * Shows VideoItem rows with a thumbnail, title and category, and renders a null entry as a
 * progress row. The constructor attaches a GridVideoScrollListener. On each scroll, that listener
 * writes totalItemCount and lastVisibleItem through the static setters, compares them with
 * visibleThreshold, calls loadMoreListener, and sets isLoading. resetLoading clears the flag so a
 * later scroll can request another page. A tapped row goes to GridVideoClickListener, which opens
 * Videoload2Activity.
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

import app.model.VideoItem;
import app.util.LoadMoreListener;

import java.util.List;

public class GridVideoAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<VideoItem> items;
    public boolean isLoading;
    /**
     * With a threshold of 5 and 20 rows, a load is requested once the last visible position
     * reaches 15.
     */
    public int totalItemCount, lastVisibleItem, visibleThreshold = 5;

    public LoadMoreListener loadMoreListener;


    public GridVideoAdapter(RecyclerView recyclerView, List<VideoItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // The RecyclerView's manager must be a LinearLayoutManager or a subclass such as
        // GridLayoutManager, or this cast throws ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Each construction adds one more listener to the view, and each listener drives only the
        // adapter it was built with.
        recyclerView.addOnScrollListener(new GridVideoScrollListener(this, linearLayoutManager));
    }

    public static int getTotalItemCount(GridVideoAdapter adapter) {
        return adapter.totalItemCount;
    }

    /**
     * Setters return the written value. The scroll listener uses them to update the fields it
     * tests in the next step.
     */
    public static int setTotalItemCount(GridVideoAdapter adapter, int value) {
        adapter.totalItemCount = value;
        return value;
    }

    public static boolean setLoading(GridVideoAdapter adapter, boolean value) {
        adapter.isLoading = value;
        return value;
    }

    public static int getLastVisibleItem(GridVideoAdapter adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(GridVideoAdapter adapter, int value) {
        adapter.lastVisibleItem = value;
        return value;
    }

    public static boolean isLoading(GridVideoAdapter adapter) {
        return adapter.isLoading;
    }

    public static int getVisibleThreshold(GridVideoAdapter adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(GridVideoAdapter adapter) {
        return adapter.loadMoreListener;
    }

    public static Activity getActivity(GridVideoAdapter adapter) {
        return adapter.activity;
    }

    public static List getItems(GridVideoAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        List<VideoItem> list = this.items;
        // A null list is reported as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever rows move.
        return position;
    }

    /**
     * Until this is set, the scroll listener still sets isLoading to true near the end. A listener
     * added later gets no call until resetLoading runs.
     */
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
        if (viewType == 0) {
            // Type 0 inflates the grid video row, and type 1 inflates the shared loading layout.
            view = LayoutInflater.from(this.activity).inflate(R.layout.list_item_grid_video, parent, false);
            return new GridVideoHolder(view);
        } else if (viewType != 1) {
            return null;
        } else {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_loading, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridVideoHolder) {
            GridVideoHolder gridVideoHolder = (GridVideoHolder) holder;
            // The thumbnail source is getImageFileName, with spinnerload shown until Glide
            // finishes loading.
            Glide.with(this.activity).load(items.get(position).getImageFileName()).placeholder(R.drawable.spinnerload).into(gridVideoHolder.image);
            gridVideoHolder.title.setText(this.items.get(position).getTitle());
            gridVideoHolder.relatedCategory.setText(this.items.get(position).getCategory());
            // The holder is passed along so the click can check, at tap time, that the row still
            // has an adapter position.
            gridVideoHolder.itemView.setOnClickListener(new GridVideoClickListener(this, gridVideoHolder, position));
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Call this once the requested page has been handled, not from inside onLoadMore. The scroll
     * listener sets isLoading to true after onLoadMore returns and would overwrite it.
     */
    public void resetLoading() {
        this.isLoading = false;
    }

    private class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    class GridVideoHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, relatedCategory;


        public GridVideoHolder(View view) {
            super(view);
            // The row layout must provide imgThumbVideo, txtVideoTitle and txtCatNamerel; a
            // missing id leaves that field null.
            this.image = (ImageView) view.findViewById(R.id.imgThumbVideo);
            this.title = (TextView) view.findViewById(R.id.txtVideoTitle);
            this.relatedCategory = (TextView) view.findViewById(R.id.txtCatNamerel);
        }
    }
}
