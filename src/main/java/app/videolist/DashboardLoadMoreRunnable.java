/*
 * Runs after the load-more delay and replaces the dashboard's placeholder row with up to three
 * more categories from the activity's shared category array. It then refreshes the adapter and
 * lets it accept the next load-more request.
 */
package app.videolist;

import app.model.CategoryItem;

import org.json.JSONException;

public class DashboardLoadMoreRunnable implements Runnable {
    public final DashboardLoadMoreCallback callback;

    public DashboardLoadMoreRunnable(DashboardLoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        //remove progress bar
        callback.responseListener.activity.categoryItems.remove(callback.responseListener.activity.categoryItems.size() - 1);
        // Removing the last entry drops the null placeholder added by DashboardLoadMoreCallback.
        // After removal the size equals the placeholder's former index, so 7 entries become 6 and
        // index 6 is reported removed.
        callback.responseListener.activity.categoryAdapter.notifyItemRemoved(callback.responseListener.activity.categoryItems.size());
        //add items one by one
        int start = callback.responseListener.activity.categoryItems.size();
        // Example: with 6 items, indices 6, 7 and 8 are read. Past the array's end getJSONObject
        // throws JSONException, which is caught and printed, so that index adds nothing.
        int end = start + 3;
        for (int i = start; i < end; i++) {
            CategoryItem categoryItem = new CategoryItem();
            try {
                callback.responseListener.activity.categoryJson = callback.responseListener.activity.categoryArray.getJSONObject(i);
                categoryItem.setCategoryId(callback.responseListener.activity.categoryJson.getInt("pkid"));
                categoryItem.setImageFileName(callback.responseListener.activity.categoryJson.getString("name"));
                categoryItem.setAlias(callback.responseListener.activity.categoryJson.getString("imagefilename"));
                categoryItem.setName(callback.responseListener.activity.categoryJson.getString("aliasname"));
                callback.responseListener.activity.categoryItems.add(categoryItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        callback.responseListener.activity.categoryAdapter.notifyDataSetChanged();
        callback.responseListener.activity.categoryAdapter.resetLoading();
    }
}
