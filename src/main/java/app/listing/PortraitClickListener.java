/*
 * Opens the video playback screen for one item of a SmallVideoAdapter list when its row is tapped.
 * Each instance keeps the adapter, the row's holder and a position. On click, the item at that
 * position is taken from the list returned by SmallVideoAdapter.getItems, and its fields become
 * Intent extras. Videoload2Activity is then started from the adapter's activity with a slide-up
 * transition.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.garvivo.videostatusapp.R;

public class PortraitClickListener implements View.OnClickListener {
    public final SmallVideoAdapter adapter;
    public final SmallVideoAdapter.SmallVideoHolder holder;
    /**
     * The items are read at this stored index, not at the holder's current adapter position.
     */
    public final int position;
    public PortraitClickListener(SmallVideoAdapter adapter, SmallVideoAdapter.SmallVideoHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Does nothing for a holder that has no adapter position, for example a row that is being
        // removed or that has not been relaid out after a data change.
        if(holder.getAdapterPosition() !=RecyclerView.NO_POSITION){

            Intent intent=new Intent(SmallVideoAdapter.getActivity(adapter), Videoload2Activity.class);
            intent.putExtra("pkid", SmallVideoAdapter.getItems(adapter).get(position).getPkid());
            intent.putExtra("title", SmallVideoAdapter.getItems(adapter).get(position).getTitle());
            intent.putExtra("category", SmallVideoAdapter.getItems(adapter).get(position).getCategory());
            intent.putExtra("language", SmallVideoAdapter.getItems(adapter).get(position).getLanguage());
            intent.putExtra("aliasname", SmallVideoAdapter.getItems(adapter).get(position).getAliasName());
            intent.putExtra("videofilename", SmallVideoAdapter.getItems(adapter).get(position).getVideoFileName());
            intent.putExtra("imagefilename", SmallVideoAdapter.getItems(adapter).get(position).getImageFileName());
            intent.putExtra("like", SmallVideoAdapter.getItems(adapter).get(position).getLikes());
            SmallVideoAdapter.getActivity(adapter).startActivity(intent);
            // Follows startActivity so the slide animations apply to the launch just made.
            SmallVideoAdapter.getActivity(adapter).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }

    }
}
