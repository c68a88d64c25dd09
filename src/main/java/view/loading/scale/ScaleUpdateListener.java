/*
 * Copies the animator's current float into one slot of BallScaleIndicator.scales and invalidates
 * the drawable so the next draw uses it; index must be 0 to 2.
 */
package view.loading.scale;

import android.animation.ValueAnimator;

public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallScaleIndicator indicator;
    public final int index;

    public ScaleUpdateListener(BallScaleIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.indicator.scales[index] = (Float) animation.getAnimatedValue();
        this.indicator.refresh();
    }
}
