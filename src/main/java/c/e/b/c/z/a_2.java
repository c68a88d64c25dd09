package c.e.b.c.z;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Shared static color and stop arrays are rewritten on each draw, so instances must not draw at
 * the same time from several threads.
 */
public class a_2 {
    public static final int[] a = new int[3];
    public static final float[] b_4 = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] c = new int[4];
    public static final float[] d = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public final Paint f;
    public int j;
    public final Paint g;
    public int i;
    public final Path k = new Path();
    public final Paint e;
    public int h;

    public a_2() {
        this(-16777216);
    }

    public a_2(int color) {
        this.a(color);
        this.f = new Paint(4);
        this.f.setStyle(Paint.Style.FILL);
        this.e = new Paint();
        this.e.setColor(this.h);
        this.g = new Paint(this.f);
    }

    public Paint a() {
        return this.e;
    }

    public void a(int color) {
        // Sets the three shadow tones from one color with alphas 68, 20 and 0, from the inner tone
        // to the outer one.
        this.h = b.i.c.a_2.c(color, 68);
        this.i = b.i.c.a_2.c(color, 20);
        this.j = b.i.c.a_2.c(color, 0);
    }

    public void a(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float startAngle, float sweepAngle) {
        boolean negativeSweep;
        if (sweepAngle < 0.0F) {
            negativeSweep = true;
        } else {
            negativeSweep = false;
        }

        Path arcPath = this.k;
        // A negative sweep reverses the gradient and skips the clip and the outward inset.
        if (negativeSweep) {
            c[0] = 0;
            c[1] = this.j;
            c[2] = this.i;
            c[3] = this.h;
        } else {
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();
            // Grows bounds by the elevation on every side, so the caller's RectF is modified.
            bounds.inset((float)(-elevation), (float)(-elevation));
            c[0] = 0;
            c[1] = this.h;
            c[2] = this.i;
            c[3] = this.j;
        }

        // The gradient starts where the shadow band begins; for example, a width of 100 and
        // elevation 10 give 1 - 10/50 = 0.8, with the middle stop at 0.9.
        float startRatio = 1.0F - (float)elevation / (bounds.width() / 2.0F);
        d[1] = startRatio;
        d[2] = startRatio + (1.0F - startRatio) / 2.0F;
        this.f.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), bounds.width() / 2.0F, c, d, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        if (!negativeSweep) {
            // Clips out the wedge itself so only the shadow outside the arc is drawn.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
        }

        canvas.drawArc(bounds, startAngle, sweepAngle, true, this.f);
        canvas.restore();
    }

    public void a(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
        float bottom = bounds.bottom;
        float offset = (float)elevation;
        // Extends the bottom by the elevation and then shifts up, so the rect gains height above
        // its top; the caller's RectF is modified.
        bounds.bottom = bottom + offset;
        bounds.offset(0.0F, -offset);
        a[0] = this.j;
        a[1] = this.i;
        a[2] = this.h;
        this.g.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, a, b_4, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.g);
        canvas.restore();
    }
}
