/*
 * Shows full VideoItem rows in a RecyclerView: thumbnail, language, title, category and likes
 * count. A null entry shows a spinner row. The constructor attaches a VideoScrollListener, which
 * uses the static accessors to store the item count and last visible position, calls the
 * LoadMoreListener near the end and sets loading. Tapping a row starts Videoload2Activity through
 * VideoClickListener, which gets this adapter, the holder and the bound position.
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

public class VideoAdapter extends RecyclerView.Adapter
{
    /**
     * A load fires when the last visible position is within 5 of the item count; with 25 items
     * that is position 20.
     */
    public int visibleThreshold = 5;
    public int lastVisibleItem, totalItemCount;
    /**
     * Set to true by VideoScrollListener when a load is requested; while true, no further request
     * is made.
     */
    public boolean loading;
    public LoadMoreListener loadMoreListener;
    public List<VideoItem> items;
    public Activity activity;

    public VideoAdapter(RecyclerView recyclerView, List<VideoItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // A LinearLayoutManager or subclass must be set before this runs; any other manager throws
        // ClassCastException, and none leaves the listener holding null.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new VideoScrollListener(this, linearLayoutManager));
    }

    public static int getTotalItemCount(VideoAdapter adapter) {
        return adapter.totalItemCount;
    }

    public static int setTotalItemCount(VideoAdapter adapter, int totalItemCount) {
        adapter.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static boolean setLoading(VideoAdapter adapter, boolean loading) {
        adapter.loading = loading;
        return loading;
    }

    public static int getLastVisibleItem(VideoAdapter adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(VideoAdapter adapter, int lastVisibleItem) {
        adapter.lastVisibleItem = lastVisibleItem;
        return lastVisibleItem;
    }

    public static Activity getActivity(VideoAdapter adapter) {
        return adapter.activity;
    }

    public static List getItems(VideoAdapter adapter) {
        return adapter.items;
    }

    public static boolean isLoading(VideoAdapter adapter) {
        return adapter.loading;
    }

    public static int getVisibleThreshold(VideoAdapter adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(VideoAdapter adapter) {
        return adapter.loadMoreListener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no position is requested from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so it does not stay with a moved item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading row
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // getItemViewType yields only 0 or 1, so this null is always replaced.
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.list_item_video_new, parent, false);
            vh = new VideoHolder(view);
        }
        else if (viewType == 1)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            vh = new VideoLoadingHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        if (holder instanceof VideoHolder)
        {
            VideoHolder videoHolder = (VideoHolder) holder;
            // No placeholder is given here, so the thumbnail stays empty until Glide finishes.
            Glide.with(activity).load(items.get(position).getImageFileName()).into(videoHolder.thumbnail);
            // Language, title and category are copied straight from the item into their TextViews.
            videoHolder.language.setText(items.get(position).getLanguage());
            videoHolder.title.setText(items.get(position).getTitle());
            videoHolder.category.setText(items.get(position).getCategory());
            // The likes count is set from getLikes. A null value shows empty text.
            videoHolder.likesCount.setText(items.get(position).getLikes());
            // The listener gets the holder so it can check the row's current adapter position on
            // click.
            videoHolder.itemView.setOnClickListener(new VideoClickListener(this, videoHolder, position));
        }
        else if (holder instanceof VideoLoadingHolder)
        {
            VideoLoadingHolder loadingHolder = (VideoLoadingHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Keeps the thumbnail and the four text views of list_item_video_new.
     */
    class VideoHolder extends RecyclerView.ViewHolder
    {
        public TextView title, category,language,likesCount;
        public ImageView thumbnail;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imgThumbVideo);
            language = (TextView) itemView.findViewById(R.id.txtLanguageList);
            title = (TextView) itemView.findViewById(R.id.txtVideoTitle);
            category = (TextView) itemView.findViewById(R.id.txtCategory);
            likesCount = (TextView) itemView.findViewById(R.id.txtLikesCount);

        }
    }
    /**
     * Holds only the indeterminate progress bar of item_loading.
     */
    private class VideoLoadingHolder extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;

        public VideoLoadingHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }
}
