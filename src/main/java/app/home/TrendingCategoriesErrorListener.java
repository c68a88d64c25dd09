/*
 * Handles a failed category request of CategoryFragment by showing a short "Something wrong"
 * toast; the progress bar is set visible, and only TrendingCategoriesListener hides it, after a
 * good response.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TrendingCategoriesErrorListener implements Response.ErrorListener {
    public final CategoryFragment fragment;

    public TrendingCategoriesErrorListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
