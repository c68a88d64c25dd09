/*
 * Shows VideoItem entries as thumbnail rows with a title and category, drawing a spinner row for
 * each null entry, and supports paged loading. The constructor registers a PortraitScrollListener2
 * on the RecyclerView. That listener writes the scroll counters and loading flag through the
 * static accessors and calls the registered LoadMoreListener near the end of the list. The caller
 * adds the new items and then calls setLoaded so the next page can be requested. Each bound row
 * gets a GridClickListener, which reads its item back from this adapter's list.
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

public class GridVideoAdapter2 extends RecyclerView.Adapter {
    /**
     * Read by the click listener as well as by binding; a null list makes the adapter empty.
     */
    public List<VideoItem> items;

    /**
     * visibleThreshold is how many rows before the end a load is requested; the other two are
     * overwritten by the scroll listener on every scroll.
     */
    public int totalItemCount,lastVisibleItem,visibleThreshold=5;
    /**
     * True from the moment a load is requested until setLoaded is called; while it is true,
     * scrolling requests nothing.
     */
    public boolean loading;
    public Activity activity;
    public LoadMoreListener onLoadMoreListener;

    public GridVideoAdapter2(RecyclerView recyclerView, List<VideoItem> items, Activity activity){
        this.items=items;
        this.activity=activity;
        // The RecyclerView must already have a LinearLayoutManager or a subclass of it. Any other
        // manager type fails this cast, and a null manager fails on the first scroll event.
        final LinearLayoutManager linearLayoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new PortraitScrollListener2(this,linearLayoutManager));
    }

    /**
     * These static accessors take the adapter explicitly so the scroll and click listeners can
     * read and write its state; each setter returns the value it stored.
     */
    public static int getTotalItemCount(GridVideoAdapter2 adapter) {
        return adapter.totalItemCount;
    }

    public static int setTotalItemCount(GridVideoAdapter2 adapter, int totalItemCount) {
        adapter.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static boolean setLoading(GridVideoAdapter2 adapter, boolean loading) {
        adapter.loading = loading;
        return loading;
    }

    public static int getLastVisibleItem(GridVideoAdapter2 adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(GridVideoAdapter2 adapter, int lastVisibleItem) {
        adapter.lastVisibleItem = lastVisibleItem;
        return lastVisibleItem;
    }

    public static boolean isLoading(GridVideoAdapter2 adapter) {
        return adapter.loading;
    }

    public static int getVisibleThreshold(GridVideoAdapter2 adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getOnLoadMoreListener(GridVideoAdapter2 adapter) {
        return adapter.onLoadMoreListener;
    }

    public static Activity getActivity(GridVideoAdapter2 adapter) {
        return adapter.activity;
    }

    public static List<VideoItem> getItems(GridVideoAdapter2 adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        // The null check keeps getItemViewType and onBindViewHolder from being called on a null
        // list.
        return items==null?0:items.size();

    }
    @Override
    public long getItemId(int position) {
        // Ids are only positions, so an item's id changes when rows before it are inserted or
        // removed.
        return position;
    }
    public void setOnLoadMoreListener(LoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }
    // a null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the loading layout and type 0 a video row; onCreateViewHolder handles
        // only these two values.
        return items.get(position)==null?1:0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            View view= LayoutInflater.from(activity).inflate(R.layout.list_item_grid_video,parent,false);
            return new GridViewHolder(view);
        }else if(viewType==1){
            View view= LayoutInflater.from(activity).inflate(R.layout.item_loading,parent,false);
            return new GridLoadingViewHolder(view);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType does not return.
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if(holder instanceof GridViewHolder){
           GridViewHolder gridHolder=(GridViewHolder)holder;
           // Glide shows the spinner drawable until the image named by the item loads, replacing
           // any earlier request into this recycled ImageView.
           Glide.with(activity).load(items.get(position).getImageFileName())
                   .placeholder(R.drawable.spinnerload).into(gridHolder.thumbnail);
           gridHolder.title.setText(items.get(position).getTitle());
           gridHolder.category.setText(items.get(position).getCategory());

           // A new listener is attached on every bind, so its captured position matches the item
           // just drawn.
           holder.itemView.setOnClickListener(new GridClickListener(this,gridHolder,position));


       }else if(holder instanceof GridLoadingViewHolder) {
           GridLoadingViewHolder loadingHolder = (GridLoadingViewHolder) holder;
           loadingHolder.progressBar.setIndeterminate(true);
       }
    }
    /**
     * Call this after a requested page has been added, so the next scroll near the end can request
     * another page.
     */
    public void setLoaded() {
        loading = false;
    }
    /**
     * Holds the three views of a video row; GridClickListener refers to this type.
     */
    class GridViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;
        public TextView title;
        public TextView category;
        public GridViewHolder(View itemView) {
            super(itemView);
            thumbnail=(ImageView) itemView.findViewById(R.id.imgThumbVideo);
            title=(TextView)itemView.findViewById(R.id.txtVideoTitle);
            category=(TextView)itemView.findViewById(R.id.txtCatNamerel);

        }
    }
    /**
     * Holds the spinner of a loading row.
     */
    private class GridLoadingViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;
        public GridLoadingViewHolder(View view){
            super(view);
            progressBar=(ProgressBar)view.findViewById(R.id.progressBar1);
        }
    }
}
