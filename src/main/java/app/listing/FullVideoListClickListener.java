/*
 * Opens FullVideoListActivity for a row of a CategoryAdapter2, sending the item's getImageFileName
 * as "category" and getName as "alias". These are the same keys CategoryClickListener sends to
 * VideoCategoryActivity.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import app.model.CategoryItem;

import com.garvivo.videostatusapp.Activity.FullVideoListActivity;

public class FullVideoListClickListener implements View.OnClickListener
{
    public final CategoryAdapter2 adapter;
    public final int position;

    public FullVideoListClickListener(CategoryAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up by the position fixed when this listener was created.
        Intent intent = new Intent(CategoryAdapter2.getActivity(adapter), FullVideoListActivity.class);
        intent.putExtra("category", ((CategoryItem) CategoryAdapter2.getItems(adapter).get(position)).getImageFileName());
        intent.putExtra("alias", ((CategoryItem) CategoryAdapter2.getItems(adapter).get(position)).getName());
        CategoryAdapter2.getActivity(adapter).startActivity(intent);
    }
}
