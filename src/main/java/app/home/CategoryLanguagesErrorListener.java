/*
 * Reports a failed language request of CategoryFragment with a short "Something wrong" toast; the
 * language strip is left unchanged, and the error is not inspected, logged or retried.
 */
package app.home;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryLanguagesErrorListener implements Response.ErrorListener {
    public final CategoryFragment fragment;

    public CategoryLanguagesErrorListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
