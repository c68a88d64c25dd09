/*
 * Volley error callback for the home latest-video request: it makes the recommended-section loader
 * visible again and shows a short "Something wrong" toast.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class LatestVideoErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public LatestVideoErrorListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.recommendedLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
