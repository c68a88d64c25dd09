// Stand-in for Material's BottomNavigationMenuView (written from this app's calls): the row of item views, one per menu item.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

public class BottomNavigationMenuView extends android.widget.LinearLayout {

    private Menu menu;
    private OnClickListener itemClickListener;

    public BottomNavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The item views are made by this method; a subclass may make its own kind. */
    protected BottomNavigationItemView createItemView() {
        return new BottomNavigationItemView(getContext(), null);
    }

    void setItemClickListener(OnClickListener listener) {
        itemClickListener = listener;
    }

    void setMenu(Menu menu) {
        this.menu = menu;
        updateMenuView();
    }

    /** Brings the item views up to date with the menu; the views are rebuilt only when the number of items changed. */
    void updateMenuView() {
        if (getChildCount() != menu.size()) {
            removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                BottomNavigationItemView itemView = createItemView();
                itemView.setOnClickListener(itemClickListener);
                addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            ((BottomNavigationItemView) getChildAt(i)).initialize(menu.getItem(i));
        }
    }
}
