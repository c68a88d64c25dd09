/*
 * Click handler the dashboard uses to open the downloaded-videos screen. It first closes the
 * start-side drawer if that drawer is open, then passes the title text in the txt extra.
 */
package app.videolist;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.Activity.DownloadedActivity;

/**
 * Opens the downloaded videos screen from the dashboard drawer.
 */
public class SettingsClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public SettingsClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closing the drawer before starting the activity means the drawer is not still open when
        // the user comes back to the dashboard.
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawer(Gravity.START);
        }
        Intent downloadedIntent = new Intent(activity, DownloadedActivity.class);
        downloadedIntent.putExtra("txt", "Downloads");
        activity.startActivity(downloadedIntent);
    }
}
