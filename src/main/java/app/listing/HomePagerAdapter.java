package app.listing;

import app.home.FullVideoFragment;
import app.home.HomeFragment;
import app.home.TrendingFragment;

/**
 * Three fixed pages. Position 0 is home, 1 is full video, and any other position falls through to
 * trending.
 */
public class HomePagerAdapter extends b.m.a.A{

    public HomePagerAdapter(b.m.a.n fm) {
        super(fm);
    }

    @Override
    public b.m.a.h c(int position) {

        // A new fragment is created on each call, so pages keep no state here.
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
    public int a() {
        return 3;
    }
}
