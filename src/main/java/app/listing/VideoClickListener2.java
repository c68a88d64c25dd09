/*
 * Opens Videoload2Activity for a tapped VideoAdapter2 row. It copies eight VideoItem fields into
 * intent extras and uses a slide-up transition. The listener holds the adapter, the holder and the
 * position captured at bind time, and does nothing if the holder is no longer bound.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.garvivo.videostatusapp.R;

import app.model.VideoItem;

public class VideoClickListener2 implements View.OnClickListener {
    public final VideoAdapter2 adapter;
    /**
     * The holder is kept only for the bound-position test when a tap arrives.
     */
    public final VideoAdapter2.VideoHolder holder;
    public final int position;

    public VideoClickListener2(VideoAdapter2 adapter, VideoAdapter2.VideoHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A NO_POSITION from getAdapterPosition() is skipped; opening nothing is the chosen response.
        if (this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The extras read the item at the bind-time position, not at getAdapterPosition().
            Intent intent = new Intent(VideoAdapter2.getActivity(this.adapter), Videoload2Activity.class);
            // The cast is needed because VideoAdapter2.getItems returns a raw List. Each extra
            // looks the item up again at the same index.
            intent.putExtra("pkid", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getPkid());
            intent.putExtra("title", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getTitle());
            intent.putExtra("category", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getCategory());
            intent.putExtra("language", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getLanguage());
            intent.putExtra("aliasname", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getAliasName());
            intent.putExtra("videofilename", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getVideoFileName());
            intent.putExtra("imagefilename", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getImageFileName());
            // The "like" extra carries getLikes(), the same value shown as the like count.
            intent.putExtra("like", ((VideoItem) VideoAdapter2.getItems(this.adapter).get(this.position)).getLikes());
            VideoAdapter2.getActivity(this.adapter).startActivity(intent);
            // This must come directly after startActivity to replace that launch's default
            // transition.
            VideoAdapter2.getActivity(this.adapter).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }
}
