/*
 * Runs after the delay set by CategoryLoadMoreListener2. It removes the null loading row and
 * appends up to ten more CategoryItems read from fragment.categoryArray, starting at the current
 * list size. It then refreshes the adapter and calls resetLoading so the next scroll can ask
 * again.
 */
package app.home;

import app.model.CategoryItem;

import org.json.JSONException;

public class CategoryLoadMoreTask implements Runnable {
    public final CategoryLoadMoreListener2 listener;

    public CategoryLoadMoreTask(CategoryLoadMoreListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // Drops the last element, the null row added by onLoadMore. The size after removal is that
        // row's old index, so 11 items become 10 and row 10 is reported removed.
        listener.listener.fragment.categoryList.remove(listener.listener.fragment.categoryList.size() - 1);
        listener.listener.fragment.categoryAdapter.notifyItemRemoved(listener.listener.fragment.categoryList.size());

        //Generating more data
        int index = listener.listener.fragment.categoryList.size();
        int end = index + 10;
        // Indices past the array end throw JSONException, which is caught for each item: with 14
        // entries and 10 shown, only entries 10 to 13 are added, and the next onLoadMore finds 14
        // of 14 and shows the toast.
        for (int i = index; i < end; i++) {
            CategoryItem item = new CategoryItem();
            try {
                listener.listener.fragment.currentObject = listener.listener.fragment.categoryArray.getJSONObject(i);
                item.setCategoryId(listener.listener.fragment.currentObject.getInt("pkid"));
                item.setImageFileName(listener.listener.fragment.currentObject.getString("name"));
                item.setAlias(listener.listener.fragment.currentObject.getString("imagefilename"));
                item.setName(listener.listener.fragment.currentObject.getString("aliasname"));
                listener.listener.fragment.categoryList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        listener.listener.fragment.categoryAdapter.notifyDataSetChanged();
        listener.listener.fragment.categoryAdapter.resetLoading();

    }
}
