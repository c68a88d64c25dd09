/*
 * Volley error callback for the FullVideoListActivity request. It makes the loading layout visible
 * and shows a short toast, ignoring the error's details, so no retry or list change happens here.
 */
package app.videolist;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.FullVideoListActivity;

/**
 * Listener for handling errors when fetching the video list.
 */
public class VideoListErrorListener implements Response.ErrorListener {
    public final FullVideoListActivity activity;

    public VideoListErrorListener(FullVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
