/*
 * Opens the video playback screen for one item of a GridVideoAdapter2 list when its row is tapped.
 * The adapter creates one instance on each bind and passes itself, the holder and the bound
 * position. On click, the item at that position is read from the adapter's list and its fields are
 * copied into Intent extras. Videoload2Activity is then started from the adapter's activity with a
 * slide-up transition.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.garvivo.videostatusapp.R;

public class GridClickListener implements View.OnClickListener {
    public final GridVideoAdapter2 adapter;
    public final GridVideoAdapter2.GridViewHolder holder;
    /**
     * Fixed at bind time; the item fields are read at this index, not at the holder's current
     * adapter position.
     */
    public final int position;
    public GridClickListener(GridVideoAdapter2 adapter, GridVideoAdapter2.GridViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Ignores taps on a row whose holder has no adapter position, for example while it is
        // being removed or before relayout after a data change.
        if(holder.getAdapterPosition()!=RecyclerView.NO_POSITION){

            Intent intent=new Intent(GridVideoAdapter2.getActivity(adapter), Videoload2Activity.class);
            intent.putExtra("pkid", GridVideoAdapter2.getItems(adapter).get(position).getPkid());
            intent.putExtra("title", GridVideoAdapter2.getItems(adapter).get(position).getTitle());
            intent.putExtra("category", GridVideoAdapter2.getItems(adapter).get(position).getCategory());
            intent.putExtra("language", GridVideoAdapter2.getItems(adapter).get(position).getLanguage());
            intent.putExtra("aliasname", GridVideoAdapter2.getItems(adapter).get(position).getAliasName());
            intent.putExtra("videofilename", GridVideoAdapter2.getItems(adapter).get(position).getVideoFileName());
            intent.putExtra("imagefilename", GridVideoAdapter2.getItems(adapter).get(position).getImageFileName());
            intent.putExtra("like", GridVideoAdapter2.getItems(adapter).get(position).getLikes());
            GridVideoAdapter2.getActivity(adapter).startActivity(intent);
            // Called right after startActivity so the slide animations apply to this transition.
            GridVideoAdapter2.getActivity(adapter).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }

    }
}
