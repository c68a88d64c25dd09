/*
 * Opens Videoload2Activity for a tapped GridVideoAdapter row. It passes eight of the VideoItem's
 * fields as intent extras and slides the new screen in from below. The listener keeps the adapter,
 * the holder and the position captured at bind time.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.garvivo.videostatusapp.R;

import app.model.VideoItem;

public class GridVideoClickListener implements View.OnClickListener {
    public final GridVideoAdapter adapter;
    /**
     * The holder is used only to test whether the row is still bound when the tap arrives.
     */
    public final GridVideoAdapter.GridVideoHolder holder;
    public final int position;

    public GridVideoClickListener(GridVideoAdapter adapter, GridVideoAdapter.GridVideoHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A holder position of NO_POSITION makes the click do nothing.
        if (this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            Intent intent = new Intent(GridVideoAdapter.getActivity(this.adapter), Videoload2Activity.class);
            // The cast is needed because GridVideoAdapter.getItems returns a raw List. Each extra
            // fetches the item again at the same index.
            intent.putExtra("pkid", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getPkid());
            intent.putExtra("title", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getTitle());
            intent.putExtra("category", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getCategory());
            intent.putExtra("language", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getLanguage());
            intent.putExtra("aliasname", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getAliasName());
            intent.putExtra("videofilename", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getVideoFileName());
            intent.putExtra("imagefilename", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getImageFileName());
            intent.putExtra("like", ((VideoItem) GridVideoAdapter.getItems(this.adapter).get(this.position)).getLikes());
            GridVideoAdapter.getActivity(this.adapter).startActivity(intent);
            // This must follow startActivity directly so the slide-up pair replaces the default
            // transition.
            GridVideoAdapter.getActivity(this.adapter).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }
}
