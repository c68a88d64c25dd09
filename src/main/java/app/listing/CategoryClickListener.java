/*
 * Opens VideoCategoryActivity for a tapped row of a CategoryAdapter, reading the item at the
 * position captured when the row was bound.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import app.model.CategoryItem;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

public class CategoryClickListener implements View.OnClickListener
{
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The "category" extra carries getImageFileName, the same value the row shows as its
        // caption, and "alias" carries getName.
        Intent intent = new Intent(CategoryAdapter.getActivity(adapter), VideoCategoryActivity.class);
        intent.putExtra("category", ((CategoryItem) CategoryAdapter.getItems(adapter).get(position)).getImageFileName());
        intent.putExtra("alias", ((CategoryItem) CategoryAdapter.getItems(adapter).get(position)).getName());
        CategoryAdapter.getActivity(adapter).startActivity(intent);
    }
}
