/*
 * Handles a failed category request for a FullVideoFragment by making its categoryLayout visible
 * and showing a short "Something wrong" toast; the error is not inspected, and
 * CategoryListListener hides the same layout on success.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryErrorListener2 implements Response.ErrorListener {
    public final FullVideoFragment fragment;

    public CategoryErrorListener2(FullVideoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.categoryLayout.setVisibility(View.VISIBLE);

        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
