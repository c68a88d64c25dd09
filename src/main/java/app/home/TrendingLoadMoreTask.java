/*
 * Delayed step of category paging for CategoryFragment. It drops the null loading row added by
 * TrendingLoadMoreListener and appends up to three more CategoryItems read from the stored
 * category array, starting at the current list size. It then tells the adapter and calls
 * resetLoading so another load-more can start.
 */
package app.home;

import app.model.CategoryItem;

import org.json.JSONException;

public class TrendingLoadMoreTask implements Runnable {
    public final TrendingLoadMoreListener listener;

    public TrendingLoadMoreTask(TrendingLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A refresh in the meantime emptied or replaced the list, and its loading row with it.
        if (!listener.listener.fragment.categories.contains(null)) {
            return;
        }
        // After the guard the null is the last element: with 7 items it sits at index 6, and the
        // size of 6 after removal names that row.
        listener.listener.fragment.categories.remove(listener.listener.fragment.categories.size() - 1);
        listener.listener.fragment.categoryAdapter.notifyItemRemoved(listener.listener.fragment.categories.size());

        //Generating more data
        int index = listener.listener.fragment.categories.size();
        int end = index + 3;
        // With 8 entries and 6 shown, i runs from 6 to 8; index 8 throws JSONException, which is
        // caught, so the list ends with 8 items.
        for (int i = index; i < end; i++) {
            CategoryItem item = new CategoryItem();
            try {
                listener.listener.fragment.currentObject = listener.listener.fragment.categoryArray.getJSONObject(i);
                item.setCategoryId(listener.listener.fragment.currentObject.getInt("pkid"));
                item.setImageFileName(listener.listener.fragment.currentObject.getString("name"));
                item.setAlias(listener.listener.fragment.currentObject.getString("imagefilename"));
                item.setName(listener.listener.fragment.currentObject.getString("aliasname"));
                listener.listener.fragment.categories.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        listener.listener.fragment.categoryAdapter.notifyDataSetChanged();
        listener.listener.fragment.categoryAdapter.resetLoading();
    }
}
