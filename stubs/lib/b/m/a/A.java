// Stand-in for androidx FragmentPagerAdapter (written from this app's calls): each page is the view of the fragment c(position).
package b.m.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class A extends PagerAdapter {

    private final n manager;

    public A(n manager) {
        this.manager = manager;
    }

    /** getItem. */
    public abstract h c(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        return manager.createView(c(position), container);
    }
}
