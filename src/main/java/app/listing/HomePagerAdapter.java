/*
 * Supplies the three home tab fragments to a ViewPager.
 */
package app.listing;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.FullVideoFragment;
import app.home.HomeFragment;
import app.home.TrendingFragment;

public class HomePagerAdapter extends FragmentPagerAdapter{

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, and
     * each call builds a new instance.
     */
    @Override
    public Fragment getItem(int position) {

        // Position 0 is HomeFragment and 1 is FullVideoFragment; since getCount is 3, only
        // position 2 reaches the TrendingFragment default.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FullVideoFragment();
            default:
                return new TrendingFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
