/*
 * Shows VideoItem rows with thumbnail, language, title, category and like count, and renders a
 * null entry as a progress row. The constructor attaches a VideoScrollListener2. Through the
 * static accessors, that listener updates totalItemCount and lastVisibleItem on each scroll, calls
 * loadMoreListener when the end is within visibleThreshold, and sets isLoading. resetLoading
 * lowers the flag so the next page can be asked for. Row taps go to VideoClickListener2, which
 * opens Videoload2Activity.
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

public class VideoAdapter2 extends RecyclerView.Adapter {
    public Activity activity;
    public List<VideoItem> items;
    public boolean isLoading;
    /**
     * visibleThreshold is 5, so with 40 rows a request fires once the last visible position
     * reaches 35.
     */
    public int totalItemCount, lastVisibleItem, visibleThreshold = 5;
    public LoadMoreListener loadMoreListener;

    /**
     * If this is set after scrolling has already neared the end, the flag may already be up. In
     * that case the new listener is not called until resetLoading runs.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public VideoAdapter2(RecyclerView recyclerView, List<VideoItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // The RecyclerView needs a LinearLayoutManager, or a subclass such as GridLayoutManager,
        // already set; any other type makes this cast throw ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A new listener is added for each adapter built on this view, and earlier ones remain
        // attached.
        recyclerView.addOnScrollListener(new VideoScrollListener2(this, linearLayoutManager));
    }

    public static int getTotalItemCount(VideoAdapter2 adapter) {
        return adapter.totalItemCount;
    }

    /**
     * Setters return what they wrote, as the scroll listener's update step expects.
     */
    public static int setTotalItemCount(VideoAdapter2 adapter, int value) {
        adapter.totalItemCount = value;
        return value;
    }

    public static boolean setLoading(VideoAdapter2 adapter, boolean value) {
        adapter.isLoading = value;
        return value;
    }

    public static int getLastVisibleItem(VideoAdapter2 adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(VideoAdapter2 adapter, int value) {
        adapter.lastVisibleItem = value;
        return value;
    }

    public static Activity getActivity(VideoAdapter2 adapter) {
        return adapter.activity;
    }

    public static List getItems(VideoAdapter2 adapter) {
        return adapter.items;
    }

    public static boolean isLoading(VideoAdapter2 adapter) {
        return adapter.isLoading;
    }

    public static int getVisibleThreshold(VideoAdapter2 adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(VideoAdapter2 adapter) {
        return adapter.loadMoreListener;
    }

    @Override
    public int getItemCount() {
        List<VideoItem> list = this.items;
        // A null list reports zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable across inserts or removals.
        return position;
    }

    // A null entry stands for the loading row (view type 1).
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Type 0 inflates the full video row, and type 1 inflates the shared loading layout.
            return new VideoHolder(LayoutInflater.from(this.activity).inflate(R.layout.list_item_video_new, parent, false));
        }
        if (viewType != 1) {
            return null;
        }
        return new LoadingHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            // Glide shows spinnerload until the thumbnail from getImageFileName loads, and stops
            // the request with the activity's lifecycle.
            Glide.with(this.activity).load(items.get(position).getImageFileName()).placeholder(R.drawable.spinnerload).into(videoHolder.image);
            videoHolder.language.setText(this.items.get(position).getLanguage());
            videoHolder.title.setText(this.items.get(position).getTitle());
            videoHolder.category.setText(this.items.get(position).getCategory());
            // The like count is passed to setText exactly as getLikes returns it.
            videoHolder.likes.setText(this.items.get(position).getLikes());
            // Clicks are taken on the holder's itemView, not on a single child widget.
            videoHolder.itemView.setOnClickListener(new VideoClickListener2(this, videoHolder, position));
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Call this after the requested page has been handled. Calling it inside onLoadMore has no
     * lasting effect, because the scroll listener raises the flag after that callback returns.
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

    class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView language;
        public TextView title;
        public TextView category;
        public TextView likes;

        public VideoHolder(View view) {
            super(view);
            // The row layout must provide all five ids; a missing one leaves its field null.
            this.image = (ImageView) view.findViewById(R.id.imgThumbVideo);
            this.language = (TextView) view.findViewById(R.id.txtLanguageList);
            this.title = (TextView) view.findViewById(R.id.txtVideoTitle);
            this.category = (TextView) view.findViewById(R.id.txtCategory);
            this.likes = (TextView) view.findViewById(R.id.txtLikesCount);
        }
    }

}
