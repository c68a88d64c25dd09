/*
 * Volley error callback tied to a TrendingFragment: it makes the fragment's progress bar visible
 * again and shows a short "Something wrong" toast.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class FeedErrorListener implements Response.ErrorListener {

    public final TrendingFragment fragment;

    public FeedErrorListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
