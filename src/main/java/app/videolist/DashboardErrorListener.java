/*
 * Handles a failed category request on the dashboard by making the category progress view visible
 * and showing a short "Something wrong" toast. The error itself is not examined.
 */
package app.videolist;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.DashboardActivity;

public class DashboardErrorListener implements Response.ErrorListener {

    public final DashboardActivity activity;

    public DashboardErrorListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressCategory.setVisibility(View.VISIBLE);
        Toast toast = Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT);
        toast.show();
    }
}
