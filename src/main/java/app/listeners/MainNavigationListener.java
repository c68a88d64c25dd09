/*
 * Maps a bottom-navigation item to a new fragment instance and hands it to
 * MainActivity.replaceFragment. That method's boolean result becomes the listener's return value,
 * which tells BottomNavigationView whether to show the item as selected. Each selection builds a
 * fresh fragment rather than reusing an earlier one.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.home.CategoryFragment;
import app.home.HomeFragment;
import app.home.TrendingFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvivo.videostatusapp.MainActivity;
import com.garvivo.videostatusapp.R;

/**
 * Listener for navigation item selection in MainActivity.
 */
public class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment selectedFragment;

        // The categories, englishstatus and home ids pick CategoryFragment, TrendingFragment and
        // HomeFragment respectively; any other id falls to the default branch.
        switch (item.getItemId()) {
            case R.id.navigation_categories:
                selectedFragment = new CategoryFragment();
                break;
            case R.id.navigation_englishstatus:
                selectedFragment = new TrendingFragment();
                break;
            case R.id.navigation_home:
                selectedFragment = new HomeFragment();
                break;
            default:
                selectedFragment = null;
                break;
        }
        // An unknown item id passes a null fragment to replaceFragment.
        return activity.replaceFragment(selectedFragment);
    }
}
