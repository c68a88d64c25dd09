/*
 * Base for animated loading-indicator drawables. A subclass supplies createAnimators and
 * drawIndicator, and may map each animator to an update listener through putUpdateListener. start
 * builds the animator list once, attaches the mapped listeners and starts every animator, while
 * stop detaches those listeners and ends the animators. draw passes the white anti-aliased fill
 * paint to drawIndicator, which sizes itself from the bounds copied in onBoundsChange.
 */
package view.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class IndicatorDrawable extends Drawable implements Animatable {

    public Paint paint;
    public Rect bounds;
    public int alpha;
    public ArrayList<ValueAnimator> animators;
    public boolean started;
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners;

    /**
     * Shared zero-size placeholder, so indicator width and height read 0 until the first
     * onBoundsChange; setIndicatorBounds swaps in a new Rect rather than changing this one.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();

    public IndicatorDrawable() {
        updateListeners = new HashMap<>();
        alpha = 255;
        bounds = EMPTY_BOUNDS;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    /**
     * The started flag is never cleared, so createAnimators runs at most once per drawable and
     * later starts reuse the same list.
     */
    public final void ensureAnimators(){
        if (!this.started) {
            this.animators = this.createAnimators();
            this.started = true;
        }
    }

    public void setIndicatorColor(int color){
        this.paint.setColor(color);
    }

    public void setIndicatorBounds(int left,int top, int right,int bottom){
        this.bounds = new Rect(left, top, right, bottom);
    }

    /**
     * Listeners wait in this map and are attached in startAnimators, so a restart after
     * stopAnimators, which strips all of them, gets them back.
     */
    public void putUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener){
         this.updateListeners.put(animator,listener);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        applyBounds(bounds);
    }
    public void applyBounds(Rect bounds){
        this.setIndicatorBounds(bounds.left,bounds.top,bounds.right,bounds.bottom);
    }

    public int getIndicatorHeight(){
        return this.bounds.height();
    }

    public int getIndicatorWidth(){
        return this.bounds.width();
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawIndicator(canvas,this.paint);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    public void refresh(){
        this.invalidateSelf();
    }

    @Override
    public void start() {
        this.ensureAnimators();
        if(this.animators == null){
            return;
        }
        // Only the first animator is checked; if it has already started, the whole call returns,
        // so a second start does not restart anything.
        if(this.isAnimatorStarted())
            return;

        this.startAnimators();
        this.invalidateSelf();
    }
    @Override
    public void stop() {
        this.stopAnimators();
    }
    public final void startAnimators(){
        for(int i=0; i < this.animators.size(); ++i) {
            ValueAnimator animator =  this.animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener =  updateListeners.get(animator);
            if(updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }
    public final void stopAnimators(){
        if(this.animators != null){
            Iterator iterator = this.animators.iterator();

            while(iterator.hasNext()){
                ValueAnimator animator = (ValueAnimator)iterator.next();
                // Animators that have not started are left alone; end jumps each started one to
                // its final value.
                if(animator != null && animator.isStarted()){
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }
    @Override
    public boolean isRunning() {
        // Reports only the first animator's running state, or false when the list is empty.
        Iterator itr = this.animators.iterator();
        if(itr.hasNext()) {
            ValueAnimator animator = (ValueAnimator)itr.next();
            return animator.isRunning();
        } else {
            return false;
        }
    }
    public final boolean isAnimatorStarted(){
        Iterator itr = this.animators.iterator();
        if(itr.hasNext()) {
            ValueAnimator animator = (ValueAnimator)itr.next();
            return animator.isStarted();
        } else {
            return false;
        }
    }
}
