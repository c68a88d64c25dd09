/*
 * Forwards a click on a list row's delete area to that row's VideoViewHolder.onDeleteClick, which
 * deletes the file and removes the row.
 */
package app.videolist;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {

    public final VideoAdapter.VideoViewHolder holder;
    public final VideoAdapter adapter;

    public DeleteClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        holder.onDeleteClick(view);
    }
}
