/*
 * Switches the dashboard's pager when a bottom navigation item is chosen. PageChangeListener does
 * the reverse, checking the menu item for the selected page.
 */
package app.videolist;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.R;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final DashboardActivity activity;

    public BottomNavListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Categories is page 0, home is page 1 and English status is page 2. Any other id leaves
        // the page unchanged.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                activity.viewPager.setCurrentItem(1);
                break;

            case R.id.navigation_categories:
                activity.viewPager.setCurrentItem(0);
                break;

            case R.id.navigation_englishstatus:
                activity.viewPager.setCurrentItem(2);
                break;

        }
        // Returning true marks the tapped item as selected, even when its id matched no case.
        return true;
    }
}
