/*
 * Handles a failed orientation-video request of FullVideoFragment with a short "Something wrong"
 * toast; it sets categoryProgress visible, and VideoListener hides it only after a response with
 * status 1.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VideoErrorListener implements Response.ErrorListener {
    public final FullVideoFragment fragment;

    public VideoErrorListener(FullVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.categoryProgress.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
