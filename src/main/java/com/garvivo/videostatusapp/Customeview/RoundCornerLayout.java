/*
 * FrameLayout that clips its children to a rectangle whose corners can each be rounded or square.
 * The constructors funnel into one that reads the radius and corner flags from XML attributes and
 * switches to a software layer. dispatchDraw rebuilds a rounded path from the current canvas size
 * on every draw and clips to it before the children draw, restoring the canvas afterwards.
 * setRadius changes the radius and redraws.
 */
package com.garvivo.videostatusapp.Customeview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import app.Styleable;

import com.garvivo.videostatusapp.R;

/**
 * Custom FrameLayout that roundoff corners
 */
public class RoundCornerLayout extends FrameLayout {
    public boolean roundTopLeft = true;
    public boolean roundTopRight = true;
    public boolean roundBottomLeft = true;
    public boolean roundBottomRight = true;

    /**
     * In pixels; the constructor replaces it with the XML value or 10 dp.
     */
    public float radius = 10.0f;


    public RoundCornerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttributes(attrs);
        // Software rendering is used because clipPath is not supported on hardware-accelerated
        // canvases in older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void setupAttributes(AttributeSet attrs) {
        // Default radius in pixels, for example 10 dp becomes 20 px at a display density of 2.0.
        float defaultRadius = dpToPx(10.0f);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.SkyRoundCornerLayout);
        // indices: 0-2 bottom corners, 3 radius, 4-6 top corners
        radius = typedArray.getDimension(R.styleable.SkyRoundCornerLayout_cornerRadius, defaultRadius);

        // A shared top flag overrides the two per-corner flags: with topEnabled false, both top
        // corners stay square whatever topLeftEnabled says.
        if (typedArray.hasValue(R.styleable.SkyRoundCornerLayout_topEnabled)) {
            roundTopLeft = typedArray.getBoolean(R.styleable.SkyRoundCornerLayout_topEnabled, true);
            roundTopRight = roundTopLeft;
        } else {
            roundTopLeft = typedArray.getBoolean(R.styleable.SkyRoundCornerLayout_topLeftEnabled, true);
            roundTopRight = typedArray.getBoolean(R.styleable.SkyRoundCornerLayout_topRightEnabled, true);
        }

        // Bottom corners follow the same rule, with bottomEnabled taking precedence.
        if (typedArray.hasValue(R.styleable.SkyRoundCornerLayout_bottomEnabled)) {
            roundBottomLeft = typedArray.getBoolean(R.styleable.SkyRoundCornerLayout_bottomEnabled, true);
            roundBottomRight = roundBottomLeft;
        } else {
            roundBottomLeft = typedArray.getBoolean(R.styleable.SkyRoundCornerLayout_bottomLeftEnabled, true);
            roundBottomRight = typedArray.getBoolean(R.styleable.SkyRoundCornerLayout_bottomRightEnabled, true);
        }

        // The TypedArray must be recycled after use.
        typedArray.recycle();
    }

    public final float dpToPx(float dpValue) {
        Resources resources = this.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        // The save count lets the clip be undone so it does not affect drawing after the children.
        int saveCount = canvas.save();
        Path path = new Path();

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // Eight radii as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, as
        // addRoundRect expects; a zero pair leaves that corner square.
        float[] corners = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};

        if (roundTopLeft) {
            corners[0] = corners[1] = radius;
        }

        if (roundTopRight) {
            corners[2] = corners[3] = radius;
        }

        if (roundBottomRight) {
            corners[4] = corners[5] = radius;
        }

        if (roundBottomLeft) {
            corners[6] = corners[7] = radius;
        }

        path.addRoundRect(rectF, corners, Path.Direction.CW);
        // INTERSECT keeps the clip the parent set and adds the rounded path to it.
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);

        canvas.restoreToCount(saveCount);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float mRadius) {
        // The value is taken as pixels with no dp conversion, and invalidate makes the next draw
        // use it.
        this.radius = mRadius;
        invalidate();
    }
}
