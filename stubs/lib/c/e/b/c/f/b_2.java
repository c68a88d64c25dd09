// Stand-in for Material's BottomNavigationItemView under its shrunk name (written from this app's calls): the runtime item view of BottomNavigationView.
package c.e.b.c.f;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

public class b_2 extends BottomNavigationItemView {

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
