/*
 * Handles a failed Volley request on the video screen by showing a short "Something wrong" toast.
 * The error is not examined and no view state changes.
 */
package app.videolist;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2ErrorListener implements Response.ErrorListener {
    public final Videoload2Activity activity;

    public VideoLoad2ErrorListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast toast = Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT);
        toast.show();
    }
}
