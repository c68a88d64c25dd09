/*
 * Shows VideoItem entries as portrait rows with an image, title and category, drawing a spinner
 * row for each null entry. It also holds paging state: item counters, a threshold, a loading flag
 * and a load-more listener. Code in this package reaches that state through static accessors that
 * take the adapter as a parameter. The constructor registers a FullVideoScrollListener built from
 * this adapter and the RecyclerView's LinearLayoutManager. Each bound row gets a
 * FullVideoClickListener2 built from the adapter and the row's position, and setLoaded clears the
 * loading flag.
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

public class PortraitVideoAdapter extends RecyclerView.Adapter {
    /**
     * A null element is drawn as the loading row, and a null list makes the adapter empty.
     */
    public List<VideoItem> items;

    /**
     * visibleThreshold is the distance from the end, in rows, used for the load check; the two
     * counters are written from outside through the static setters.
     */
    public int totalItemCount,lastVisibleItem,visibleThreshold=5;
    /**
     * Stays true from the moment it is set until setLoaded is called.
     */
    public boolean loading;
    public Activity activity;
    public LoadMoreListener onLoadMoreListener;

    public PortraitVideoAdapter(RecyclerView recyclerView, List<VideoItem> items, Activity activity){
        this.items=items;
        this.activity=activity;
        // The cast needs a LinearLayoutManager, or a subclass of it, to be set on the RecyclerView
        // before this adapter is built.
        final LinearLayoutManager linearLayoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new FullVideoScrollListener(this,linearLayoutManager));
    }

    /**
     * Static accessors take the adapter explicitly; each setter returns the value it stored.
     */
    public static int getTotalItemCount(PortraitVideoAdapter adapter) {
        return adapter.totalItemCount;
    }

    public static int setTotalItemCount(PortraitVideoAdapter adapter, int totalItemCount) {
        adapter.totalItemCount = totalItemCount;
        return totalItemCount;
    }

    public static boolean setLoading(PortraitVideoAdapter adapter, boolean loading) {
        adapter.loading = loading;
        return loading;
    }

    public static int getLastVisibleItem(PortraitVideoAdapter adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(PortraitVideoAdapter adapter, int lastVisibleItem) {
        adapter.lastVisibleItem = lastVisibleItem;
        return lastVisibleItem;
    }

    public static boolean isLoading(PortraitVideoAdapter adapter) {
        return adapter.loading;
    }

    public static int getVisibleThreshold(PortraitVideoAdapter adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getOnLoadMoreListener(PortraitVideoAdapter adapter) {
        return adapter.onLoadMoreListener;
    }

    public static Activity getActivity(PortraitVideoAdapter adapter) {
        return adapter.activity;
    }

    public static List<VideoItem> getItems(PortraitVideoAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the position-based methods below are never called on
        // it.
        return items==null?0:items.size();

    }
    @Override
    public long getItemId(int position) {
        // The id is only the position, so it moves whenever rows shift.
        return position;
    }
    public void setOnLoadMoreListener(LoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }
    // a null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        // Only types 0 and 1 are produced, and they are the only ones onCreateViewHolder inflates.
        return items.get(position)==null?1:0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            View view= LayoutInflater.from(activity).inflate(R.layout.list_item_portrait_video_list,parent,false);
            return new PortraitViewHolder(view);
        }else if(viewType==1){
            View view= LayoutInflater.from(activity).inflate(R.layout.item_loading,parent,false);
            return new PortraitLoadingViewHolder(view);
        }
        // Not reached for either view type that getItemViewType returns.
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if(holder instanceof PortraitViewHolder){
           PortraitViewHolder portraitHolder=(PortraitViewHolder)holder;
           // The spinner drawable shows until the item's image loads; Glide replaces any earlier
           // request still pending on this recycled ImageView.
           Glide.with(activity).load(items.get(position).getImageFileName())
                   .placeholder(R.drawable.spinnerload).into(portraitHolder.image);
           portraitHolder.title.setText(items.get(position).getTitle());
           portraitHolder.category.setText(items.get(position).getCategory());

           // The listener is rebuilt on every bind so the position it receives matches the item
           // drawn in this row.
           holder.itemView.setOnClickListener(new FullVideoClickListener2(this,position));


       }else if(holder instanceof PortraitLoadingViewHolder) {
           PortraitLoadingViewHolder loadingHolder = (PortraitLoadingViewHolder) holder;
           loadingHolder.progressBar.setIndeterminate(true);
       }
    }
    /**
     * Clears the loading flag so the next check near the end of the list can request another page;
     * call it after the requested items have been added.
     */
    public void setLoaded() {
        loading = false;
    }
    /**
     * Holds the image and the two text views of a portrait row.
     */
    class PortraitViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public TextView title;
        public TextView category;
        public PortraitViewHolder(View itemView) {
            super(itemView);
            image=(ImageView) itemView.findViewById(R.id.imgPortraitList);
            title=(TextView)itemView.findViewById(R.id.txtTitlePortraitVideo);
            category=(TextView)itemView.findViewById(R.id.txtCategoryPortraitVideo);

        }
    }
    /**
     * Holds the spinner shown in a loading row.
     */
    private class PortraitLoadingViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;
        public PortraitLoadingViewHolder(View view){
            super(view);
            progressBar=(ProgressBar)view.findViewById(R.id.progressBar1);
        }
    }
}
