// Loading placeholder: a FrameLayout that sweeps a shimmer highlight over its children while it is shown.
package com.garvivo.videostatusapp.Util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.util.ShimmerPreDrawListener;
import app.util.ShimmerUpdateListener;

public class ShimmerLayout extends FrameLayout {

    public static final int SHIMMER_COLOR = 0x66FFFFFF;
    public static final int SHIMMER_DURATION = 1500;

    public int maskOffsetX;
    public int maskWidth;
    /**
     * True only while maskAnimator runs, and dispatchDraw draws the band only then.
     */
    public boolean started;
    public ValueAnimator maskAnimator;
    public ShimmerPreDrawListener preDrawListener;
    public Paint maskPaint;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static accessors used from the update listener. The setter returns the offset it stored.
     */
    public static int setShimmerOffset(ShimmerLayout layout, int offset) {
        layout.maskOffsetX = offset;
        return offset;
    }

    public static int getShimmerOffset(ShimmerLayout layout) {
        return layout.maskOffsetX;
    }

    public void startShimmerAnimation() {
        // Repeat calls while running do nothing, so attach and visibility callbacks can both call
        // this.
        if (started) {
            return;
        }
        // Drops any pending pre-draw retry, so at most one such listener is ever registered.
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
        if (getWidth() == 0) {
            // Not laid out yet: try again just before the next draw.
            preDrawListener = new ShimmerPreDrawListener(this);
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            return;
        }
        int width = getWidth();
        // The band is half the width and at least 1 px. For example, width 300 gives 150.
        maskWidth = Math.max(1, width / 2);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setShader(new LinearGradient(0, 0, maskWidth, 0,
                new int[]{Color.TRANSPARENT, SHIMMER_COLOR, Color.TRANSPARENT},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        // Only the pixels the children drew get the highlight.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        // The band starts fully off the left edge. For example, width 300 gives fromX -300 and
        // fullLength 600.
        int fromX = width > maskWidth ? -width : -maskWidth;
        int fullLength = width - fromX;
        maskOffsetX = fromX;
        // Each pass sweeps across in SHIMMER_DURATION, then waits as long past the right edge (the
        // pause app/util/ShimmerRepeatListener makes with its start delay). The animator repeats
        // itself instead of being restarted by that listener at each end: under Robolectric every
        // frame moves the clock on by itself, so a restart from the end callback keeps the looper
        // busy for ever while a loader stays shown, whereas a repeat count is capped there.
        maskAnimator = ValueAnimator.ofInt(0, fullLength, fullLength);
        maskAnimator.setDuration(SHIMMER_DURATION * 2);
        maskAnimator.setRepeatCount(ValueAnimator.INFINITE);
        maskAnimator.setInterpolator(new LinearInterpolator());
        maskAnimator.addUpdateListener(new ShimmerUpdateListener(this, fromX, maskWidth));
        maskAnimator.start();
        started = true;
    }

    public void stopShimmerAnimation() {
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
        if (maskAnimator != null) {
            // Update listeners are removed, so the animator no longer holds this layout through
            // them.
            maskAnimator.removeAllUpdateListeners();
            maskAnimator.cancel();
            maskAnimator = null;
        }
        // Redraws once to clear the band left from the last frame.
        if (started) {
            started = false;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            startShimmerAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Before attach, onAttachedToWindow does the start, so visibility changes are ignored
        // here.
        if (!isAttachedToWindow()) {
            return;
        }
        if (isShown()) {
            startShimmerAnimation();
        } else {
            stopShimmerAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before super, while getViewTreeObserver still returns the attached observer that
        // holds the pre-draw listener.
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // No layer is made until the animation has started and the view has a size.
        if (!started || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The offscreen layer makes SRC_ATOP blend with the children's pixels only, not with what
        // lies below the view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // maskOffsetX is moved by the update listener on each frame.
        canvas.translate(maskOffsetX, 0);
        canvas.drawRect(0, 0, maskWidth, getHeight(), maskPaint);
        canvas.restoreToCount(saveCount);
    }
}
