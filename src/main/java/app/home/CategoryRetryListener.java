/*
 * Handles a tap on the fragment's try-again text with the same online check as onCreateView. When
 * online it shows the grid, hides the no-internet layout and sends both the category and language
 * requests; offline it shows the no-internet layout and dialog again.
 */
package app.home;

import android.view.View;

import app.util.NetworkUtils;

public class CategoryRetryListener implements View.OnClickListener {
    public final CategoryFragment fragment;

    public CategoryRetryListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(fragment.getActivity())) {
            fragment.categoryRecycler.setVisibility(View.VISIBLE);
            fragment.noInternetLayout.setVisibility(View.GONE);
            fragment.loadCategories();
            fragment.loadLanguages();
        } else {
            fragment.categoryRecycler.setVisibility(View.GONE);
            fragment.noInternetLayout.setVisibility(View.VISIBLE);
            NetworkUtils.showNoInternetDialog(fragment.getActivity());
        }
    }
}
