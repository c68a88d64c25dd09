/*
 * Opens Videoload2Activity for a tapped VideoAdapter row and passes the row's video data as eight
 * extras, then plays a slide-up transition.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.garvivo.videostatusapp.R;

public class VideoClickListener implements View.OnClickListener
{
    public final VideoAdapter adapter;
    /**
     * Kept only to check, at click time, whether the row is still attached to an adapter position.
     */
    public final VideoAdapter.VideoHolder holder;
    public final int position;

    public VideoClickListener(VideoAdapter adapter, VideoAdapter.VideoHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // ignore clicks while the holder has no position
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The extras are read from the position captured at bind time, not from
            // getAdapterPosition. Keys: pkid, title, category, language, aliasname, videofilename,
            // imagefilename and like.
            Intent intent = new Intent(VideoAdapter.getActivity(adapter), Videoload2Activity.class);
            intent.putExtra("pkid", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getPkid());
            intent.putExtra("title", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getTitle());
            intent.putExtra("category", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getCategory());
            intent.putExtra("language", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getLanguage());
            intent.putExtra("aliasname", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getAliasName());
            intent.putExtra("videofilename", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getVideoFileName());
            intent.putExtra("imagefilename", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getImageFileName());
            // The "like" extra carries getLikes, the same value shown as the likes count in the
            // row.
            intent.putExtra("like", ((VideoItem) VideoAdapter.getItems(adapter).get(position)).getLikes());
            VideoAdapter.getActivity(adapter).startActivity(intent);
            // Called after startActivity so the slide animations apply to this launch.
            VideoAdapter.getActivity(adapter).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }
}
