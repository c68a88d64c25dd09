/*
 * Volley error callback for a TrendingFragment category request: it makes the fragment's category
 * layout visible again and shows a short "Something wrong" toast, leaving the list unchanged.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class FeedCategoryErrorListener implements Response.ErrorListener {

    public final TrendingFragment fragment;

    public FeedCategoryErrorListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.categoryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
