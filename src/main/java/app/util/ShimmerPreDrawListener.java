/*
 * One-shot pre-draw hook: just before the layout's next draw it unregisters itself, so it runs
 * once, then starts the shimmer animation; returning true lets that draw go ahead.
 */
package app.util;

import android.view.ViewTreeObserver;

import com.garvivo.videostatusapp.Util.ShimmerLayout;

public class ShimmerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ShimmerLayout layout;

    public ShimmerPreDrawListener(ShimmerLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        layout.startShimmerAnimation();
        return true;
    }
}
