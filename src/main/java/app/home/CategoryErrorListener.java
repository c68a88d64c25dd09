/*
 * Volley error callback for the home category request: it makes the fragment's category loader
 * view visible again and shows a short "Something wrong" toast, leaving the list as it was.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class CategoryErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public CategoryErrorListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.categoryLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
