/*
 * Handles a swipe-to-refresh on CategoryFragment. It clears the shown categories, stops the
 * spinner at once, and when online reloads only the category grid; offline it hides the grid and
 * shows the no-internet layout and dialog. The language strip is not reloaded.
 */
package app.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.NetworkUtils;

public class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryFragment fragment;

    public CategoryRefreshListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.categories.clear();
        fragment.refreshLayout.setRefreshing(false);

        if (NetworkUtils.isOnline(fragment.getActivity())) {
            fragment.categoryRecycler.setVisibility(View.VISIBLE);
            fragment.noInternetLayout.setVisibility(View.GONE);

            fragment.loadCategories();
        } else {
            fragment.categoryRecycler.setVisibility(View.GONE);
            fragment.noInternetLayout.setVisibility(View.VISIBLE);

            NetworkUtils.showNoInternetDialog(fragment.getActivity());
        }
    }
}
