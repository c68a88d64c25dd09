/*
 * Parses the category response for CategoryFragment. With status 1 it keeps the whole category
 * array in the fragment and turns the first six entries into CategoryItems in a fresh
 * CategoryAdapter. It then hides the progress bar and attaches a TrendingLoadMoreListener that
 * later pages through the remaining entries of that same stored array. With any other status, or a
 * JSONException from malformed text or a missing key, the grid and progress bar stay as they were.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.listing.CategoryAdapter;
import app.model.CategoryItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingCategoriesListener implements Response.Listener<String> {

    public final CategoryFragment fragment;

    public TrendingCategoriesListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A fresh list for each response; the new adapter wraps it, and the load-more classes grow
        // this same list.
        fragment.categories = new ArrayList<>();

        try {
            fragment.responseJson = new JSONObject(response);
            if (fragment.responseJson.getInt("status") == 1) {
                fragment.categoryArray = new JSONArray();
                fragment.categoryArray = fragment.responseJson.getJSONArray("category");
                Log.d("data2", "hii==" + fragment.categoryArray);
                // The first page holds at most six items: an array of 4 gives 4, and one of 20
                // gives 6 and leaves 14 for load-more.
                for (int i = 0; i < 6 && i < fragment.categoryArray.length(); i++) {
                    fragment.currentObject = fragment.categoryArray.getJSONObject(i);
                    CategoryItem item = new CategoryItem();
                    item.setCategoryId(fragment.currentObject.getInt("pkid"));
                    item.setImageFileName(fragment.currentObject.getString("name"));
                    item.setAlias(fragment.currentObject.getString("imagefilename"));
                    item.setName(fragment.currentObject.getString("aliasname"));
                    fragment.categories.add(item);
                    Log.d("debug", "hii123==" + fragment.categories);
                }
                Log.d("debug", "hii123==" + fragment.categories);
                fragment.categoryAdapter = new CategoryAdapter(fragment.categoryRecycler, fragment.categories, fragment.getActivity());
                fragment.categoryRecycler.setAdapter(fragment.categoryAdapter);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.categoryAdapter.notifyDataSetChanged();
                Log.d("debug", "hii123==" + fragment.categories);

                fragment.categoryAdapter.setLoadMoreListener(new TrendingLoadMoreListener(TrendingCategoriesListener.this));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
