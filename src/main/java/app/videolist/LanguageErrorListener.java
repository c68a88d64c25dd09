/*
 * Handles a failed network request of the language screen by making its progress bar visible and
 * showing a short "Something wrong" toast. The error itself is not inspected.
 */
package app.videolist;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;

public class LanguageErrorListener implements Response.ErrorListener {

    public final LaunguageActivity activity;

    public LanguageErrorListener(LaunguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
