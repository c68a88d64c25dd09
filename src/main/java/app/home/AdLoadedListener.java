package app.home;

/**
 * Ads initialisation callback that does nothing.
 */
public class AdLoadedListener implements c.e.b.b.a.e.c_2 {
    public final HomeFragment fragment;

    public AdLoadedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.e.b.b.a.e.b_2 status) {
    }
}
