// Behavior for the bottom navigation bar: slides it out while the content scrolls down, back in on scroll up.
package com.garvivo.videostatusapp.Util;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomNavigationBehavior() {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
        // Only vertical scrolls are claimed, so horizontal ones never reach onNestedPreScroll.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * consumed is left untouched, so the scrolling view still gets the whole dy. For example, dy
     * 30 on a 56 px bar at 40 clamps to 56.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {
        // Moves with the scroll, between fully shown (0) and fully hidden (its own height).
        child.setTranslationY(Math.max(0f, Math.min(child.getHeight(), child.getTranslationY() + dy)));
    }
}
