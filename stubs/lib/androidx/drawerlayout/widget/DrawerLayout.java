// Stand-in for androidx DrawerLayout (written from this app's calls): the layout_gravity="start" child is a drawer hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();
    private View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (drawer == null && isStart(((LayoutParams) child.getLayoutParams()).gravity)) {
            drawer = child;
            drawer.setVisibility(GONE);
        }
    }

    private static boolean isStart(int gravity) {
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private View drawerFor(int gravity) {
        return isStart(gravity) ? drawer : null;
    }

    /** addDrawerListener. */
    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    /** isDrawerOpen. */
    public boolean f(int gravity) {
        View view = drawerFor(gravity);
        return view != null && view.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View view = drawerFor(gravity);
        if (view == null || f(gravity)) {
            return;
        }
        view.setVisibility(VISIBLE);
        view.bringToFront();
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerOpened(view);
        }
    }

    /** closeDrawer. */
    public void a(int gravity) {
        View view = drawerFor(gravity);
        if (view == null || !f(gravity)) {
            return;
        }
        view.setVisibility(GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerClosed(view);
        }
    }

    /** A touch outside the open drawer closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && drawer != null && drawer.getVisibility() == VISIBLE) {
            Rect bounds = new Rect();
            drawer.getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                a(Gravity.START);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
