/*
 * Opens the favourites screen from the dashboard, first closing the start-side navigation drawer
 * if it is open.
 */
package app.videolist;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.Activity.FavouriteActivity;
import com.garvivo.videostatusapp.R;

public class DashboardFavouriteClickListener implements View.OnClickListener
{
    public final DashboardActivity activity;

    public DashboardFavouriteClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawer(Gravity.START);
        }

        Intent favouriteIntent = new Intent(activity, FavouriteActivity.class);
        activity.startActivity(favouriteIntent);
        // The transition override is called right after startActivity so the slide-up animations
        // replace the default one for this launch.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);


    }
}
