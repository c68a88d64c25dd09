/*
 * Forwards a click on a list row's thumbnail to that row's VideoViewHolder.onThumbnailClick, which
 * builds the player intent.
 */
package app.videolist;

import android.view.View;

public class ThumbnailClickListener implements View.OnClickListener {

    public final VideoAdapter.VideoViewHolder holder;
    public final VideoAdapter adapter;

    public ThumbnailClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        holder.onThumbnailClick(view);
    }
}
