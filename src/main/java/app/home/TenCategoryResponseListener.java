/*
 * Volley success callback for the TrendingFragment category request. When the status is 1 it
 * stores the category array on the fragment, parses the first ten entries into CategoryItem
 * objects and installs a new CategoryAdapter on the category recycler. It then hides the category
 * layout and attaches TenCategoryLoadMoreListener, which pages on in steps of ten. A JSONException
 * is printed and ends the method.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.CategoryAdapter;
import app.model.CategoryItem;

public class TenCategoryResponseListener implements Response.Listener<String> {
    public final TrendingFragment fragment;

    public TenCategoryResponseListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        // Replaced before the status check, so a status other than 1 leaves an empty list and no
        // new adapter.
        fragment.categories = new ArrayList<>();
        try {
            fragment.responseJson = new JSONObject(response);
            int status = fragment.responseJson.getInt("status");
            if (status == 1) {
                fragment.categoryArray = new JSONArray();
                fragment.categoryArray = fragment.responseJson.getJSONArray("category");
                Log.d("data2", "hii==" + fragment.categoryArray);

                // The first page is ten entries, or the whole array when it holds fewer.
                for (int i = 0; i < 10 && i < fragment.categoryArray.length(); i++) {
                    // currentObject is shared with TenCategoryPageLoader, which overwrites it
                    // while paging.
                    fragment.currentObject = fragment.categoryArray.getJSONObject(i);
                    CategoryItem item = new CategoryItem();
                    item.setCategoryId(fragment.currentObject.getInt("pkid"));
                    item.setImageFileName(fragment.currentObject.getString("name"));
                    item.setAlias(fragment.currentObject.getString("imagefilename"));
                    item.setName(fragment.currentObject.getString("aliasname"));
                    fragment.categories.add(item);
                    Log.d("zorin", "hii123==" + fragment.categories);
                }

                Log.d("zorin", "hii123==" + fragment.categories);
                fragment.categoryAdapter = new CategoryAdapter(fragment.categoryRecycler, fragment.categories, fragment.getActivity());
                fragment.categoryRecycler.setAdapter(fragment.categoryAdapter);
                // Hidden only on this success path; FeedCategoryErrorListener makes the same
                // layout visible again.
                fragment.categoryLayout.setVisibility(View.GONE);

                fragment.categoryAdapter.notifyDataSetChanged();
                Log.d("zorin", "hii123==" + fragment.categories);

                // Attached last, so load-more starts after the first page.
                fragment.categoryAdapter.setLoadMoreListener(new TenCategoryLoadMoreListener(this));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
