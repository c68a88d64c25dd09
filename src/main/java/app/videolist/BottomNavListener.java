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
        switch (item.getItemId()) {
            case R.id.navigation_home:
                DashboardActivity.getViewPager(activity).setCurrentItem(1);
                break;

            case R.id.navigation_categories:
                DashboardActivity.getViewPager(activity).setCurrentItem(0);
                break;

            case R.id.navigation_englishstatus:
                DashboardActivity.getViewPager(activity).setCurrentItem(2);
                break;

        }
        return true;
    }
}
