// Stand-in for Material's BottomNavigationMenuView under its shrunk name (written from this app's calls): the runtime menu view of BottomNavigationView.
package c.e.b.c.f;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

public class e extends BottomNavigationMenuView {

    /** Whether new item views shift (label only on the selected item); the app turns it off by reflection. */
    boolean mShiftingMode = true;

    public e(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BottomNavigationItemView createItemView() {
        b_2 itemView = new b_2(getContext(), null);
        itemView.setShifting(mShiftingMode);
        return itemView;
    }
}
