/*
 * Draws soft shadow pieces: a radial gradient for a rounded corner and a linear gradient for a
 * straight edge, each fading between a start color, a middle color and transparent. setShadowColor
 * derives those three colors from one base color by changing only the alpha. The gradient color
 * and position arrays are static, so they are shared by every instance and rewritten on each draw
 * call. Both draw methods change the RectF passed in, and wrap their drawing in canvas save and
 * restore.
 */
package com.google.android.material.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * These arrays are static and shared by every instance; each draw call fills them just before
     * building its shader.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] cornerColors = new int[4];
    /**
     * Entries 1 and 2 are overwritten on every corner draw, while entries 0 and 3 stay at 0 and 1.
     */
    public static final float[] cornerPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public final Paint cornerShadowPaint;
    public int shadowEndColor;
    public final Paint edgeShadowPaint;
    public int shadowMiddleColor;
    public final Path scratch = new Path();
    public final Paint shadowPaint;
    public int shadowStartColor;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int color) {
        this.setShadowColor(color);
        // setShadowColor only writes the three color ints, so it can run before the paints exist.
        // shadowPaint then picks up the start color it set.
        this.cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint = new Paint();
        this.shadowPaint.setColor(this.shadowStartColor);
        // The copy takes over the corner paint's dither flag and fill style.
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
    }

    public Paint getShadowPaint() {
        return this.shadowPaint;
    }

    public void setShadowColor(int color) {
        // Alpha values 68, 20 and 0 out of 255 are applied to the base RGB; for black that is
        // about 27%, 8% and fully clear.
        this.shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
        this.shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
        this.shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
    }

    /**
     * On a non-negative sweep, bounds is grown by elevation on every side before the gradient is
     * built, and the caller's RectF keeps that change.
     */
    public void drawCornerShadow(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float startAngle, float sweepAngle) {
        boolean negativeSweep;
        if (sweepAngle < 0.0F) {
            negativeSweep = true;
        } else {
            negativeSweep = false;
        }

        Path arcPath = this.scratch;
        if (negativeSweep) {
            // For a negative sweep the ramp runs the other way, darkening toward the rim. In this
            // case the bounds are neither grown nor clipped.
            cornerColors[0] = 0;
            cornerColors[1] = this.shadowEndColor;
            cornerColors[2] = this.shadowMiddleColor;
            cornerColors[3] = this.shadowStartColor;
        } else {
            // The wedge of the original bounds is recorded before the inset so it can be clipped
            // out, leaving only the ring outside the shape.
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();
            bounds.inset((float)(-elevation), (float)(-elevation));
            cornerColors[0] = 0;
            cornerColors[1] = this.shadowStartColor;
            cornerColors[2] = this.shadowMiddleColor;
            cornerColors[3] = this.shadowEndColor;
        }

        // startRatio marks where the shadow begins along the radius. Bounds 40 wide after growing
        // by elevation 10 give radius 20, so 1 - 10/20 = 0.5. The ramp then spans 0.5 to 1, with
        // the middle color at 0.75.
        float startRatio = 1.0F - (float)elevation / (bounds.width() / 2.0F);
        cornerPositions[1] = startRatio;
        cornerPositions[2] = startRatio + (1.0F - startRatio) / 2.0F;
        this.cornerShadowPaint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), bounds.width() / 2.0F, cornerColors, cornerPositions, Shader.TileMode.CLAMP));
        canvas.save();
        // The matrix maps the shape-local bounds onto the canvas. save and restore keep this
        // transform and the clip from reaching later draws.
        canvas.concat(matrix);
        if (!negativeSweep) {
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
        }

        // With useCenter set to true the arc is a filled pie, so the gradient covers the whole
        // wedge except the clipped inner part.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, this.cornerShadowPaint);
        canvas.restore();
    }

    /**
     * Also changes bounds: the bottom grows by elevation and the rect then shifts up by the same
     * amount. A rect from top 0 to bottom 10 with elevation 4 ends at top -4, bottom 10.
     */
    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
        float bottom = bounds.bottom;
        float offset = (float)elevation;
        bounds.bottom = bottom + offset;
        bounds.offset(0.0F, -offset);
        // The ramp goes from clear at the top to the start color at the bottom edge.
        edgeColors[0] = this.shadowEndColor;
        edgeColors[1] = this.shadowMiddleColor;
        edgeColors[2] = this.shadowStartColor;
        this.edgeShadowPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, edgeColors, edgePositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.edgeShadowPaint);
        canvas.restore();
    }
}
