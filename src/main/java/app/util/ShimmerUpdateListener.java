/*
 * On each frame, sets the layout's shimmer offset to startValue plus the animator's int value and
 * redraws only once offset plus threshold reaches zero.
 */
package app.util;

import android.animation.ValueAnimator;

import com.garvivo.videostatusapp.Util.ShimmerLayout;

public class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int startValue;
    public final int threshold;
    public final ShimmerLayout layout;

    public ShimmerUpdateListener(ShimmerLayout layout, int startValue, int threshold) {
        this.layout = layout;
        this.startValue = startValue;
        this.threshold = threshold;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator that yields Integer values, such as one from
        // ValueAnimator.ofInt.
        ShimmerLayout.setShimmerOffset(layout, startValue + (int) valueAnimator.getAnimatedValue());
        // Example: startValue -200, animated value 120 and threshold 100 give offset -80, and -80
        // + 100 = 20 is at least 0, so the layout redraws.
        if (ShimmerLayout.getShimmerOffset(layout) + threshold >= 0) {
            layout.invalidate();
        }
    }
}
