/*
 * Delayed second step of TrendingFragment category paging, posted by TenCategoryLoadMoreListener.
 * It removes the trailing null loading row and parses up to ten more category entries from the
 * stored array. It then refreshes the adapter and resets its loading state.
 */
package app.home;

import org.json.JSONException;

import app.model.CategoryItem;

public class TenCategoryPageLoader implements Runnable {
    public final TenCategoryLoadMoreListener owner;

    public TenCategoryPageLoader(final TenCategoryLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // remove the null placeholder added by the load-more listener
        this.owner.owner.fragment.categories.remove(this.owner.owner.fragment.categories.size() - 1);
        // After removal, size() is the loading row's former index.
        this.owner.owner.fragment.categoryAdapter.notifyItemRemoved(this.owner.owner.fragment.categories.size());
        int start = this.owner.owner.fragment.categories.size();
        int end = start + 10;
        // Example: 14 entries with 10 shown gives indices 10 to 19; indices 14 onward throw
        // JSONException, which is caught per item, so 4 are added.
        for (int i = start; i < end; i++) {
            CategoryItem categoryItem = new CategoryItem();
            try {
                this.owner.owner.fragment.currentObject = this.owner.owner.fragment.categoryArray.getJSONObject(i);
                categoryItem.setCategoryId( this.owner.owner.fragment.currentObject.getInt("pkid"));
                categoryItem.setImageFileName( this.owner.owner.fragment.currentObject.getString("name"));
                categoryItem.setAlias( this.owner.owner.fragment.currentObject.getString("imagefilename"));
                categoryItem.setName( this.owner.owner.fragment.currentObject.getString("aliasname"));
                this.owner.owner.fragment.categories.add(categoryItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.owner.owner.fragment.categoryAdapter.notifyDataSetChanged();
        this.owner.owner.fragment.categoryAdapter.resetLoading();
    }
}
