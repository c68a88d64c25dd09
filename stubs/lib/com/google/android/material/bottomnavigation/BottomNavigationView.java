// Stand-in for Material's BottomNavigationView (written from this app's calls): inflates the app:menu, shows one item per entry and reports taps.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

import c.e.b.c.f.e;

public class BottomNavigationView extends android.widget.FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final BottomNavigationMenuView menuView;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        menuView = new e(context, null);
        menuView.setItemClickListener(v -> onItemTapped(((BottomNavigationItemView) v).getItemData()));
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menu.setGroupCheckable(0, true, true);
        if (menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
        menuView.setMenu(menu);
        // Before each frame the item views take up the menu's checked item.
        getViewTreeObserver().addOnPreDrawListener(() -> {
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                if (itemView.isSelected() != itemView.getItemData().isChecked()) {
                    itemView.setChecked(itemView.getItemData().isChecked());
                }
            }
            return true;
        });
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** A tapped item becomes the checked one unless the listener turns it down. */
    private void onItemTapped(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            item.setChecked(true);
        }
    }
}
