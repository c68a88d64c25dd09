package app.videolist;

import androidx.viewpager.widget.ViewPager;

import com.garvivo.videostatusapp.Activity.DashboardActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final DashboardActivity activity;

    public PageChangeListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        DashboardActivity.bottomNavigationView.getMenu().getItem(i).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
