// Stand-in for androidx CoordinatorLayout (written from this app's calls): a FrameLayout handing nested scrolls to its children's behaviors.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public e generateLayoutParams(AttributeSet attrs) {
        return new e(getContext(), attrs);
    }

    @Override
    protected e generateDefaultLayoutParams() {
        return new e(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof FrameLayout.LayoutParams) {
            return new e((FrameLayout.LayoutParams) params);
        }
        return new e((FrameLayout.LayoutParams) super.generateLayoutParams(params));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof e;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean started = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            e params = (e) view.getLayoutParams();
            params.nestedScrollAccepted = params.behavior != null
                    && params.behavior.onStartNestedScroll(this, view, child, target, axes);
            started |= params.nestedScrollAccepted;
        }
        return started;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int[] behaviorConsumed = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            e params = (e) view.getLayoutParams();
            if (params.nestedScrollAccepted) {
                behaviorConsumed[0] = 0;
                behaviorConsumed[1] = 0;
                params.behavior.onNestedPreScroll(this, view, target, dx, dy, behaviorConsumed);
                consumed[0] = dx > 0 ? Math.max(consumed[0], behaviorConsumed[0]) : Math.min(consumed[0], behaviorConsumed[0]);
                consumed[1] = dy > 0 ? Math.max(consumed[1], behaviorConsumed[1]) : Math.min(consumed[1], behaviorConsumed[1]);
            }
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        for (int i = 0; i < getChildCount(); i++) {
            ((e) getChildAt(i).getLayoutParams()).nestedScrollAccepted = false;
        }
    }

    public abstract static class Behavior<V extends View> {

        public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target, int axes) {
            return false;
        }

        public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy, int[] consumed) {
        }
    }

    /** The CoordinatorLayout LayoutParams; a sets the behavior. */
    public static class e extends FrameLayout.LayoutParams {
        Behavior behavior;
        boolean nestedScrollAccepted;

        public e(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public e(int width, int height) {
            super(width, height);
        }

        public e(FrameLayout.LayoutParams source) {
            super(source);
        }

        public void a(Behavior behavior) {
            this.behavior = behavior;
        }
    }
}
