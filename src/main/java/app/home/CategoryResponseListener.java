/*
 * Volley success callback for the home category request. When the status is 1 it keeps the whole
 * category array on HomeFragment, builds the first page of CategoryItem objects and installs a new
 * CategoryAdapter on the category list. It then hides the loader and attaches
 * CategoryLoadMoreListener, which later pages through that same stored array. A JSONException is
 * only printed and ends the method.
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

public class CategoryResponseListener implements Response.Listener<String> {
    public final HomeFragment fragment;

    public CategoryResponseListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A fresh list is assigned on every response, before the status check, so a status other
        // than 1 leaves it empty and installs no adapter.
        fragment.categories = new ArrayList<>();
        try {
            fragment.categoryResponse = new JSONObject(response);
            int status = fragment.categoryResponse.getInt("status");
            if (status == 1) {
                fragment.categoryArray = new JSONArray();
                fragment.categoryArray = fragment.categoryResponse.getJSONArray("category");
                Log.d("data2", "hii==" + fragment.categoryArray);

                // The first page is six entries, or the whole array when it holds fewer.
                for (int i = 0; i < 6 && i < fragment.categoryArray.length(); i++) {
                    // An entry missing any of the four keys throws here or below, ending the loop
                    // and skipping the adapter setup.
                    fragment.currentCategoryJson = fragment.categoryArray.getJSONObject(i);
                    CategoryItem item = new CategoryItem();
                    item.setCategoryId(fragment.currentCategoryJson.getInt("pkid"));
                    item.setImageFileName(fragment.currentCategoryJson.getString("name"));
                    item.setAlias(fragment.currentCategoryJson.getString("imagefilename"));
                    item.setName(fragment.currentCategoryJson.getString("aliasname"));
                    fragment.categories.add(item);
                    Log.d("zorin", "hii123==" + fragment.categories);
                }

                Log.d("zorin", "hii123==" + fragment.categories);
                // A new adapter is built for each successful response; the load-more classes reach
                // it through the fragment's categoryAdapter field.
                fragment.categoryAdapter = new CategoryAdapter(fragment.categoryList, fragment.categories, fragment.getActivity());
                fragment.categoryList.setAdapter(fragment.categoryAdapter);
                fragment.categoryLoader.setVisibility(View.GONE);

                fragment.categoryAdapter.notifyDataSetChanged();
                Log.d("zorin", "hii123==" + fragment.categories);

                // Attached after the first page is in place, so paging resumes at index size() of
                // the stored array, e.g. 6.
                fragment.categoryAdapter.setLoadMoreListener(new CategoryLoadMoreListener(this));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
