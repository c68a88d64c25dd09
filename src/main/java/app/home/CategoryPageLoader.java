/*
 * Delayed second step of home category paging, posted by CategoryLoadMoreListener. It drops the
 * trailing null loading row and parses up to three more entries of the fragment's category array
 * into CategoryItem objects. It then refreshes the adapter and resets its loading state.
 */
package app.home;

import org.json.JSONException;

import app.model.CategoryItem;

public class CategoryPageLoader implements Runnable {
    public final CategoryLoadMoreListener owner;

    public CategoryPageLoader(final CategoryLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // remove the null placeholder added by the load-more listener
        this.owner.owner.fragment.categories.remove(this.owner.owner.fragment.categories.size() - 1);
        // Because the loading row was last, the size after removal is its former position.
        this.owner.owner.fragment.categoryAdapter.notifyItemRemoved(this.owner.owner.fragment.categories.size());
        int start = this.owner.owner.fragment.categories.size();
        int end = start + 3;
        // Indices past the array's end make getJSONObject throw JSONException, which is caught per
        // item, so a last page may add fewer than three; e.g. 8 entries with 6 shown gives indices
        // 6 to 8, and only 2 are added.
        for (int i = start; i < end; i++) {
            CategoryItem categoryItem = new CategoryItem();
            try {
                this.owner.owner.fragment.currentCategoryJson = this.owner.owner.fragment.categoryArray.getJSONObject(i);
                categoryItem.setCategoryId( this.owner.owner.fragment.currentCategoryJson.getInt("pkid"));
                categoryItem.setImageFileName( this.owner.owner.fragment.currentCategoryJson.getString("name"));
                categoryItem.setAlias( this.owner.owner.fragment.currentCategoryJson.getString("imagefilename"));
                categoryItem.setName( this.owner.owner.fragment.currentCategoryJson.getString("aliasname"));
                this.owner.owner.fragment.categories.add(categoryItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.owner.owner.fragment.categoryAdapter.notifyDataSetChanged();
        this.owner.owner.fragment.categoryAdapter.resetLoading();
    }
}
