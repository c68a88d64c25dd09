/*
 * Opens FullVideoViewActivity for a tapped row of a PortraitAdapter, then applies a slide-up
 * transition.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import app.model.VideoItem;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;
import com.garvivo.videostatusapp.R;

public class FullVideoClickListener implements View.OnClickListener
{
    public final PortraitAdapter adapter;
    public final int position;

    public FullVideoClickListener(PortraitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Five extras are copied from the VideoItem at the position fixed when the row was bound:
        // category, alias name, title, video file name and image file name.
        Intent intent = new Intent(PortraitAdapter.getActivity(adapter), FullVideoViewActivity.class);
        intent.putExtra("category", ((VideoItem) PortraitAdapter.getItems(adapter).get(position)).getCategory());
        intent.putExtra("alias", ((VideoItem) PortraitAdapter.getItems(adapter).get(position)).getAliasName());
        intent.putExtra("title", ((VideoItem) PortraitAdapter.getItems(adapter).get(position)).getTitle());
        intent.putExtra("videourl", ((VideoItem) PortraitAdapter.getItems(adapter).get(position)).getVideoFileName());
        intent.putExtra("imageurl", ((VideoItem) PortraitAdapter.getItems(adapter).get(position)).getImageFileName());
        PortraitAdapter.getActivity(adapter).startActivity(intent);
        // This comes right after startActivity so that the slide_in_up and slide_out_up animations
        // apply to this launch.
        PortraitAdapter.getActivity(adapter).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
}
