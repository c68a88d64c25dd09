/*
 * Scales each circle between full size and 0.3 on its own animator; ScaleUpdateListener copies
 * each animated value into scales and asks for a redraw, and drawIndicator reads them.
 */
package view.loading.scale;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import view.loading.IndicatorDrawable;

import java.util.ArrayList;

/**
 * Three circles in a row, each pulsing in scale with a staggered delay.
 */
public class BallScaleIndicator extends IndicatorDrawable {

    public float[] scales = {1, 1,1 };

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        // The three diameters plus two 4px gaps equal the shorter side. For 100x60 bounds: radius
        // (60-8)/6 ≈ 8.67, first centre 50-(17.33+4) ≈ 28.67, step 2r+4 ≈ 21.33, so the middle
        // circle sits at 50.
        float radius = (Math.min(getIndicatorWidth(), getIndicatorHeight()) - 8)/6f;
        float x = getIndicatorWidth()/2 - (radius*2+4);
        float y = getIndicatorHeight() / 2;
        float circleSpacing = 4;
        for (int i=0;i<3;i++){
            canvas.save();
            float translateX = x +radius*2*i+circleSpacing*i;
            canvas.translate(translateX, y);
            float scale = scales[i];
            canvas.scale(scale, scale);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }


    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // The start delays offset the three pulses by 120 ms each; every animator repeats on the
        // same 750 ms cycle, so the offset holds.
        int[] delays = new int[]{120,240,360};
        for (int i=0;i<3;i++){
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            putUpdateListener(scaleAnim, new ScaleUpdateListener(this,i));
            animators.add(scaleAnim);
        }
        return animators;
    }
}
