/*
 * Keeps a shimmer animation looping: each time it ends, the stored animator is restarted after a
 * 1500 ms start delay. The parameter is ignored in favour of the field, and since cancelling an
 * Animator also calls onAnimationEnd, a cancel restarts it too.
 */
package app.util;

import android.animation.Animator;

import com.garvivo.videostatusapp.Util.ShimmerLayout;

public class ShimmerRepeatListener implements Animator.AnimatorListener {

    public final ShimmerLayout layout;
    public final Animator animator;

    public ShimmerRepeatListener(ShimmerLayout layout, Animator animator) {
        this.layout = layout;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.setStartDelay(1500);
        this.animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
