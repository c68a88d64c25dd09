/*
 * RecyclerView adapter for the downloaded video list. A non-null VideoItem is bound as a video row
 * with thumbnail, title and category, and a null entry becomes a progress row. Each row's click
 * listeners call back into its holder. The holder either hands a player intent to intentListener
 * or deletes the video file and row and then informs itemListener. The items list is held by
 * reference, so removals here change the caller's list too.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.garvivo.videostatusapp.R;

import app.model.VideoItem;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.BaseViewHolder> {

    /**
     * Receives the player intent built on a thumbnail click. If it is null, the resulting
     * exception is caught and logged.
     */
    public IntentCallback intentListener;
    public ArrayList<VideoItem> items;
    /**
     * Optional. It is notified after a row is deleted and skipped when null.
     */
    public ItemListener itemListener;
    public Activity activity;


    public VideoAdapter(Activity activity, ArrayList<VideoItem> items) {
        this.activity = activity;
        this.items = items;

        activity.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;

            VideoItem item = items.get(position);

            // The URL is the stored prefix, then the image name with spaces escaped, then ".webp".
            // With prefix P and name "my clip", the URL is P + "my%20clip.webp". An unset prefix
            // leaves just the escaped name and suffix.
            String imageUrl = item.getImageFileName();
            imageUrl = imageUrl.replace(" ", "%20");

            SharedPreferences preferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            String urlPrefix = preferences.getString("t_prelink", "");

            imageUrl = urlPrefix + imageUrl + ".webp";
            Glide.with(activity)
                    .load(imageUrl)
                    .into(viewHolder.thumbnail);

            viewHolder.title.setText(String.valueOf(item.getTitle()));
            viewHolder.categoryName.setText(String.valueOf(item.getCategory()));
        }
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Type 1 marks a video row and 0 the null placeholder; onCreateViewHolder uses the same
     * numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_watch_video, parent, false));
            }
            case 0: {
                return new ProgressViewHolder(LayoutInflater.from(activity).inflate(R.layout.spical_screen_progress, parent, false));
            }
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    public interface ItemListener {
        void onItemDeleted();
    }

    public interface IntentCallback {
        void onIntent(Intent intent);
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class VideoViewHolder extends BaseViewHolder {

        public ImageView thumbnail;
        public TextView title;
        public View itemLayout;
        public LinearLayout deleteLayout;
        public TextView categoryName;

        @SuppressLint("WrongConstant")
        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.imgThumbVideo);
            title = (TextView) itemView.findViewById(R.id.txtVideoTitle);
            itemLayout = itemView.findViewById(R.id.layoutItemClicked);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.delete_linear);
            categoryName = (TextView) itemView.findViewById(R.id.txtCatName);

            // The listeners hold this holder, so each click reads the row's position when the
            // click happens rather than when the row was bound.
            thumbnail.setOnClickListener(new ThumbnailClickListener(this,VideoAdapter.this));
            deleteLayout.setOnClickListener(new DeleteClickListener(this,VideoAdapter.this));
        }

        public void onThumbnailClick(View view) {
            // While a row is being removed, getAdapterPosition returns NO_POSITION and items.get
            // throws. That exception, and one from a null intentListener, is caught and logged, so
            // the click is dropped.
            try {
                VideoItem item = items.get(getAdapterPosition());
                Intent intent = new Intent(activity, Videoload2Activity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("category", item.getCategory());
                intent.putExtra("videofilename", item.getVideoFileName());
                intent.putExtra("imagefilename", item.getImageFileName());
                intentListener.onIntent(intent);
            } catch (Exception e) {
                Log.e("exception", "", e);
            }
        }

        public void onDeleteClick(View view) {
            int position = getAdapterPosition();
            // Ignores clicks on a row that is already leaving the list, which would otherwise
            // index items with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The file is found by its videoFileName, which DatabaseHelper.getItems fills with the
            // absolute path. The row is removed even if File.delete returns false.
            new File(items.get(position).getVideoFileName()).delete();
            items.remove(position);
            notifyItemRemoved(position);
            if (itemListener != null) {
                itemListener.onItemDeleted();
            }
        }
    }

    public class ProgressViewHolder extends BaseViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
