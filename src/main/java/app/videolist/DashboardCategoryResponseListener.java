/*
 * Parses the dashboard's category response from Volley into CategoryItem objects and shows them in
 * the activity's category RecyclerView. All state lives in public fields of the activity: the
 * parsed JSON, the full category array, the item list and the adapter. A DashboardLoadMoreCallback
 * built from this listener later reads that same array and list to append more categories, so
 * these fields must be filled here first.
 */
package app.videolist;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.DashboardActivity;

import app.listing.CategoryAdapter;
import app.model.CategoryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardCategoryResponseListener implements Response.Listener<String> {
    public final DashboardActivity activity;

    public DashboardCategoryResponseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A fresh list is made on every response, so earlier items are dropped even if parsing
        // then fails.
        activity.categoryItems = new ArrayList<>();
        try {

            activity.featuredJson = new JSONObject(response);
            int responseStatus = activity.featuredJson.getInt("status");

            // Any status other than 1 leaves the list empty and the adapter untouched. A
            // JSONException from a missing key stops the loop, and the items parsed so far stay in
            // the list but no adapter is set.
            if (responseStatus == 1) {
                activity.categoryArray = new JSONArray();
                activity.categoryArray = activity.featuredJson.getJSONArray("category");
                Log.d("data2", "hii==" + activity.categoryArray);
                // Six categories are read first, or the whole array when it holds fewer.
                for (int i = 0; i < 6 && i < activity.categoryArray.length(); i++) {
                    activity.categoryJson = activity.categoryArray.getJSONObject(i);
                    CategoryItem categoryItem = new CategoryItem();
                    categoryItem.setCategoryId(activity.categoryJson.getInt("pkid"));
                    categoryItem.setImageFileName(activity.categoryJson.getString("name"));
                    categoryItem.setAlias(activity.categoryJson.getString("imagefilename"));
                    categoryItem.setName(activity.categoryJson.getString("aliasname"));
                    activity.categoryItems.add(categoryItem);
                    Log.d("applog", "hii123==" + activity.categoryItems);
                }
                Log.d("applog", "hii123==" + activity.categoryItems);
                // The progress view is hidden only on this success path, after the adapter is
                // attached.
                activity.categoryAdapter = new CategoryAdapter(activity.recyclerViewCategories, activity.categoryItems, activity);
                activity.recyclerViewCategories.setAdapter(activity.categoryAdapter);
                activity.progressCategory.setVisibility(View.GONE);
                activity.categoryAdapter.notifyDataSetChanged();
                Log.d("applog", "hii123==" + activity.categoryItems);
                activity.categoryAdapter.setLoadMoreListener(new DashboardLoadMoreCallback(this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
