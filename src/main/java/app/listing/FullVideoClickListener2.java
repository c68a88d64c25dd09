/*
 * Opens FullVideoViewActivity for the item at a fixed position in a PortraitVideoAdapter. It reads
 * the item through that adapter's static getItems and getActivity, copies five of the item's
 * fields into intent extras, and then replaces the default transition with a slide-up pair.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;
import com.garvivo.videostatusapp.R;

public class FullVideoClickListener2 implements View.OnClickListener {
    public final PortraitVideoAdapter adapter;
    public final int position;

    public FullVideoClickListener2(PortraitVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The list is re-read on every extra below, so each extra reflects the list's contents at
        // click time, at the position captured when the listener was made.
        Intent intent = new Intent(PortraitVideoAdapter.getActivity(this.adapter), FullVideoViewActivity.class);
        intent.putExtra("category", PortraitVideoAdapter.getItems(this.adapter).get(this.position).getCategory());
        intent.putExtra("alias", PortraitVideoAdapter.getItems(this.adapter).get(this.position).getAliasName());
        intent.putExtra("title", PortraitVideoAdapter.getItems(this.adapter).get(this.position).getTitle());
        intent.putExtra("videourl", PortraitVideoAdapter.getItems(this.adapter).get(this.position).getVideoFileName());
        intent.putExtra("imageurl", PortraitVideoAdapter.getItems(this.adapter).get(this.position).getImageFileName());
        PortraitVideoAdapter.getActivity(this.adapter).startActivity(intent);
        // overridePendingTransition has to run right after startActivity to replace the default
        // animation for that launch.
        PortraitVideoAdapter.getActivity(this.adapter).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
}
