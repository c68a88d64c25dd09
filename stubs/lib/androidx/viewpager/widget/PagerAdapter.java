// Stand-in for androidx PagerAdapter (written from this app's calls): page count a() and the view of each page.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /** getCount. */
    public abstract int a();

    /** Makes the view of the page at position; the ViewPager adds it to container. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
