/*
 * Keeps the dashboard's bottom navigation in step with swipes. Each selected page checks the menu
 * item at the same index, so the menu order must match the page order.
 */
package app.videolist;

import androidx.viewpager.widget.ViewPager;

import com.garvivo.videostatusapp.Activity.DashboardActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final DashboardActivity activity;

    public PageChangeListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        DashboardActivity.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
