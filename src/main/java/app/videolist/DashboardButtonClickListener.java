/*
 * Routes a click on a dashboard view to the activity's openPlayStoreListing, calling it on the
 * activity passed in at construction.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.DashboardActivity;

public class DashboardButtonClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardButtonClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStoreListing();
    }
}
