/*
 * Parses the category response for FullVideoFragment. With status 1 the first ten entries of the
 * category array become CategoryItems in a fresh CategoryAdapter2, categoryLayout is hidden, and a
 * load-more listener is attached that pages through the rest of the same array. The full array
 * stays in fragment.categoryArray, so CategoryLoadMoreListener2 and CategoryLoadMoreTask can
 * compare sizes and read further entries without another request.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.listing.CategoryAdapter2;
import app.model.CategoryItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListListener implements Response.Listener<String> {

    public final FullVideoFragment fragment;

    public CategoryListListener(FullVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A new list for each response; the adapter built below wraps it, so the load-more classes
        // that add to fragment.categoryList change what that adapter shows.
        fragment.categoryList = new ArrayList<>();

        try {
            fragment.categoryJson = new JSONObject(response);
            if (fragment.categoryJson.getInt("status") == 1) {
                fragment.categoryArray = new JSONArray();
                fragment.categoryArray = fragment.categoryJson.getJSONArray("category");
                Log.d("data2", "hii==" + fragment.categoryArray);
                // Both bounds apply: an array of 4 entries gives items 0 to 3, and one of 30 stops
                // after 10.
                for (int i = 0; i < 10 && i < fragment.categoryArray.length(); i++) {
                    fragment.currentObject = fragment.categoryArray.getJSONObject(i);
                    CategoryItem item = new CategoryItem();
                    item.setCategoryId(fragment.currentObject.getInt("pkid"));
                    item.setImageFileName(fragment.currentObject.getString("name"));
                    item.setAlias(fragment.currentObject.getString("imagefilename"));
                    item.setName(fragment.currentObject.getString("aliasname"));
                    fragment.categoryList.add(item);
                    Log.d("debug", "hii123==" + fragment.categoryList);
                }
                Log.d("debug", "hii123==" + fragment.categoryList);
                fragment.categoryAdapter = new CategoryAdapter2(fragment.categoryRecycler, fragment.categoryList, fragment.getActivity());
                fragment.categoryRecycler.setAdapter(fragment.categoryAdapter);
                fragment.categoryLayout.setVisibility(View.GONE);
                fragment.categoryAdapter.notifyDataSetChanged();
                Log.d("debug", "hii123==" + fragment.categoryList);

                fragment.categoryAdapter.setLoadMoreListener(new CategoryLoadMoreListener2(CategoryListListener.this));

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
