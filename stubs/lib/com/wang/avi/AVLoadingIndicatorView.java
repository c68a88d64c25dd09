// Stand-in for AVLoadingIndicatorView (written from this app's calls): draws and animates a view.loading indicator; show()/hide() with a minimum delay and show time.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import view.loading.HideIndicatorTask;
import view.loading.IndicatorDrawable;
import view.loading.ShowIndicatorTask;
import view.loading.scale.BallScaleIndicator;

public class AVLoadingIndicatorView extends View {

    /** A shown indicator stays at least this long before hide() takes it away. */
    private static final long MIN_SHOW_TIME = 500;
    /** show() waits this long before the indicator appears, so a short task shows nothing. */
    private static final long MIN_DELAY = 500;

    /**
     * This stub always uses the ball-scale indicator; the real view picks one from its
     * indicatorName attribute.
     */
    private final IndicatorDrawable mIndicator = new BallScaleIndicator();
    private final Runnable mDelayedHide = new HideIndicatorTask(this);
    private final Runnable mDelayedShow = new ShowIndicatorTask(this);
    /** When the indicator last became visible through show(), or -1. */
    private long mStartTime = -1;
    private boolean mPostedHide;
    private boolean mPostedShow;
    private boolean mDismissed;

    /**
     * This stub ignores indicatorColor and the other XML attributes, unlike the real view.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicator.setCallback(this);
    }

    /** Used by HideIndicatorTask. */
    public static void setPostedHide(AVLoadingIndicatorView view, boolean postedHide) {
        view.mPostedHide = postedHide;
    }

    /** Used by both tasks. */
    public static void setStartTime(AVLoadingIndicatorView view, long startTime) {
        view.mStartTime = startTime;
    }

    /** Used by ShowIndicatorTask. */
    public static void setPostedShow(AVLoadingIndicatorView view, boolean postedShow) {
        view.mPostedShow = postedShow;
    }

    /** Used by ShowIndicatorTask. */
    public static boolean isDismissed(AVLoadingIndicatorView view) {
        return view.mDismissed;
    }

    /** Shows the indicator after MIN_DELAY, unless hide() comes first. */
    public void show() {
        mStartTime = -1;
        mDismissed = false;
        removeCallbacks(mDelayedHide);
        mPostedHide = false;
        if (!mPostedShow) {
            postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    /** Hides the indicator now, or once it has been shown for MIN_SHOW_TIME. */
    public void hide() {
        mDismissed = true;
        removeCallbacks(mDelayedShow);
        mPostedShow = false;
        long shownFor = System.currentTimeMillis() - mStartTime;
        if (mStartTime == -1 || shownFor >= MIN_SHOW_TIME) {
            setVisibility(GONE);
        } else if (!mPostedHide) {
            postDelayed(mDelayedHide, MIN_SHOW_TIME - shownFor);
            mPostedHide = true;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == VISIBLE) {
                startAnimation();
            } else {
                mIndicator.stop();
            }
        }
    }

    private void startAnimation() {
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            mIndicator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        mIndicator.stop();
        removeCallbacks(mDelayedHide);
        removeCallbacks(mDelayedShow);
        mPostedHide = false;
        mPostedShow = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed 48dp square plus padding here; the real view also honours its minWidth,
        // maxWidth, minHeight and maxHeight attributes.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mIndicator.setBounds(0, 0, w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mIndicator.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }
}
