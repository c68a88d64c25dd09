package app.videolist;

import app.model.CategoryItem;

import org.json.JSONException;

/**
 * Appends the next page of categories after the delayed load-more, replacing the placeholder row.
 */
public class DashboardLoadMoreRunnable implements Runnable {
    public final DashboardLoadMoreCallback activity;

    public DashboardLoadMoreRunnable(DashboardLoadMoreCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //remove progress bar
        activity.activity.activity.categoryItems.remove(activity.activity.activity.categoryItems.size() - 1);
        activity.activity.activity.categoryAdapter.notifyItemRemoved(activity.activity.activity.categoryItems.size());
        //add items one by one
        int start = activity.activity.activity.categoryItems.size();
        // Pages are three items; for example with six loaded, indexes 6 to 8 are read next.
        int end = start + 3;
        for (int i = start; i < end; i++) {
            CategoryItem categoryItem = new CategoryItem();
            // Each item is parsed on its own, so an index past the array end or a missing key
            // skips that item and the loop continues.
            try {
                activity.activity.activity.categoryJson = activity.activity.activity.categoryArray.getJSONObject(i);
                categoryItem.setCategoryId(activity.activity.activity.categoryJson.getInt("pkid"));
                categoryItem.setImageFileName(activity.activity.activity.categoryJson.getString("name"));
                categoryItem.setAlias(activity.activity.activity.categoryJson.getString("imagefilename"));
                categoryItem.setName(activity.activity.activity.categoryJson.getString("aliasname"));
                activity.activity.activity.categoryItems.add(categoryItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        activity.activity.activity.categoryAdapter.notifyDataSetChanged();
        // Resetting loading lets the adapter request the next page again.
        activity.activity.activity.categoryAdapter.resetLoading();
    }
}
