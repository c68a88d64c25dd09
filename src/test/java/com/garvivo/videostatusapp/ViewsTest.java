/*
 * Renders views into bitmaps with native graphics and reads their pixels and fields. It checks how
 * RoundCornerLayout reads its corner attributes and clips its children, and how ShimmerLayout
 * starts and stops with its visibility on the home page. It also checks how the loading indicator
 * delays showing and hiding, and the colour arithmetic of Material's ripple and shadow helpers.
 * draw() gives the views real sizes before pixels are read, and find() collects shimmer views from
 * a view tree.
 */
package com.garvivo.videostatusapp;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garvivo.videostatusapp.Activity.FullVideoListActivity;
import com.garvivo.videostatusapp.Customeview.RoundCornerLayout;
import com.garvivo.videostatusapp.Util.ShimmerLayout;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shadow.ShadowRenderer;
import com.wang.avi.AVLoadingIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

    /**
     * Measures with EXACTLY specs and lays the view out at the origin so it has the exact size
     * before drawing; without a layout it would draw at zero size.
     */
    private static Bitmap draw(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        return bm;
    }

    /**
     * Converts dp to pixels with the display density, so the radius checks hold at any density.
     */
    private static float dp(float v) {
        return v * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }

    @Test
    public void roundCornerLayoutReadsItsCornersFromXmlAndClipsToThem() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.list_item_category, null);
        // In the category row, the image's parent is the RoundCornerLayout.
        RoundCornerLayout frame = (RoundCornerLayout) row.findViewById(R.id.imgCategory).getParent();
        assertEquals(dp(8), frame.getRadius(), 0.01f);
        assertTrue(frame.roundTopLeft && frame.roundTopRight && frame.roundBottomLeft && frame.roundBottomRight);

        // topEnabled=false wins over topLeftEnabled=true; the radius falls back to 10dp.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.topEnabled, "false")
                .addAttribute(R.attr.topLeftEnabled, "true").addAttribute(R.attr.bottomLeftEnabled, "false").build();
        RoundCornerLayout layout = new RoundCornerLayout(RuntimeEnvironment.getApplication(), attrs);
        // bottomLeftEnabled=false turns that corner off, while bottomRight, which no attribute
        // names, stays rounded.
        assertFalse(layout.roundTopLeft || layout.roundTopRight || layout.roundBottomLeft);
        assertTrue(layout.roundBottomRight);
        assertEquals(dp(10), layout.getRadius(), 0.01f);

        View child = new View(RuntimeEnvironment.getApplication());
        child.setBackgroundColor(Color.RED);
        layout.addView(child, new ViewGroup.LayoutParams(-1, -1));
        // On a 60x60 canvas only the bottom-right corner is clipped. So (0,0), (0,59) and the
        // centre stay red, while (59,59) lies outside the 10dp arc and stays fully transparent.
        Bitmap bm = draw(layout, 60, 60);
        assertEquals(Color.RED, bm.getPixel(0, 0));
        assertEquals(Color.RED, bm.getPixel(0, 59));
        assertEquals(Color.RED, bm.getPixel(30, 30));
        assertEquals(0, Color.alpha(bm.getPixel(59, 59)));
    }

    @Test
    public void shimmerRunsOverTheHomeLoadersWhileTheyAreShown() {
        // Tab 1's fragment holds four shimmer loaders, and all of them must be running while they
        // are shown.
        MainActivity a = MainActivityTest.start(true, false);
        MainActivityTest.tab(a, 1);
        ViewGroup home = (ViewGroup) ((ViewGroup) a.findViewById(R.id.fragment_container)).getChildAt(0);
        List<ShimmerLayout> shimmers = new ArrayList<>();
        find(home, shimmers);
        assertEquals(4, shimmers.size());
        for (ShimmerLayout s : shimmers) assertTrue(s.started);

        // The sweep starts a full width left of the view and is redrawn only once the mask reaches it.
        ShimmerLayout s = shimmers.get(0);
        ValueAnimator sweep = s.maskAnimator;
        // Clears the flag first so that only invalidations from the sweep are counted.
        shadowOf(s).clearWasInvalidated();
        sweep.setCurrentPlayTime(250);
        // At 250 ms the mask's right edge, offset plus width, is still left of 0, so nothing is
        // redrawn.
        assertTrue(s.maskOffsetX + s.maskWidth < 0);
        assertFalse(shadowOf(s).wasInvalidated());
        sweep.setCurrentPlayTime(750);
        assertEquals(0, s.maskOffsetX);
        assertTrue(shadowOf(s).wasInvalidated());

        // Retry online: the answers hide the loaders, which stops every shimmer.
        MainActivityTest.network(true);
        // Taps the retry dialog's positive button once the network is back.
        Host.tap(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.idleUntil(() -> shimmers.stream().noneMatch(x -> x.started), 10000));
        // Shown again (as loadCategories does) it starts again; leaving the page detaches and stops it.
        home.findViewById(R.id.category).setVisibility(View.VISIBLE);
        Host.idleUntil(() -> true, 0);
        // A new animator object shows that showing the view again builds a fresh sweep instead of
        // resuming the old one.
        assertTrue(s.started && s.maskAnimator != sweep);
        MainActivityTest.tab(a, 0);
        // Moving to tab 0 detaches the page, which alone must stop the shimmer.
        assertFalse(s.started);
    }

    /**
     * Walks the tree depth first, collecting shimmer views at any depth, including nested ones.
     */
    private static void find(View v, List<ShimmerLayout> out) {
        if (v instanceof ShimmerLayout) out.add((ShimmerLayout) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void loadingIndicatorShowsOnTheOverlayAndIsShownAndHiddenByItsTasks() {
        // Offline, so the list stays on its loading overlay and the indicator is still shown when
        // checked.
        MainActivityTest.network(false);
        FullVideoListActivity a = Robolectric.buildActivity(FullVideoListActivity.class,
                new Intent().putExtra("alias", "love").putExtra("category", "Love")).setup().get();
        RelativeLayout overlay = a.findViewById(R.id.rl_fullscreen);
        AVLoadingIndicatorView indicator = (AVLoadingIndicatorView) overlay.getChildAt(0);
        assertTrue(indicator.isShown());
        // White balls on the dimmed overlay: the middle ball stands out from the overlay around it.
        Bitmap bm = draw(a.getWindow().getDecorView(), a.getWindow().getDecorView().getWidth(), a.getWindow().getDecorView().getHeight());
        int[] at = new int[2];
        indicator.getLocationInWindow(at);
        assertEquals(Color.WHITE, bm.getPixel(at[0] + indicator.getWidth() / 2, at[1] + indicator.getHeight() / 2));
        // A pixel 5 px up and left of the indicator lies on the dimmed overlay, so its red channel
        // is well below the white ball's.
        assertTrue(Color.red(bm.getPixel(at[0] - 5, at[1] - 5)) < 160);

        // Frames no longer move the clock by themselves, so the delays are measured as set.
        ShadowChoreographer.setPaused(true);
        indicator.hide();
        assertEquals(View.GONE, indicator.getVisibility());
        indicator.show();
        // After show(), the indicator stays gone for 499 ms and appears only at the 500th.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, indicator.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        indicator.hide();
        // Once shown, hide() keeps it visible for another 500 ms before it goes.
        assertEquals(View.VISIBLE, indicator.getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, indicator.getVisibility());
        // Hidden before its delay is over, it never shows.
        indicator.show();
        indicator.hide();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, indicator.getVisibility());
    }

    @Test
    public void rippleColoursDoubleTheAlphaIntoTheSelectedAndDefaultStates() {
        // Alpha 0x40 doubles to 0x80. 0x90 doubles to 0x120, which is capped at 0xFF.
        assertEquals(0x80FF0000, RippleUtils.doubleAlpha(0x40FF0000));
        assertEquals(0xFF112233, RippleUtils.doubleAlpha(0x90112233));
        ColorStateList ripple = new ColorStateList(new int[][]{{android.R.attr.state_selected, android.R.attr.state_pressed},
                {android.R.attr.state_pressed}, {}}, new int[]{0x20FF0000, 0x300000FF, 0x10000000});
        ColorStateList states = RippleUtils.convertToRippleDrawableColor(ripple);
        // The selected-and-pressed colour 0x20FF0000 becomes the selected state's 0x40FF0000, and
        // the pressed colour 0x300000FF becomes the default 0x600000FF.
        assertEquals(0x40FF0000, states.getColorForState(new int[]{android.R.attr.state_selected}, 0));
        assertEquals(0x600000FF, states.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        // A null list gives a transparent ripple instead of failing.
        assertEquals(Color.TRANSPARENT, RippleUtils.sanitizeRippleDrawableColor(null).getDefaultColor());
    }

    @Test
    public void shadowPaintsFadeOneColourOutInThreeTones() {
        // One opaque colour gives three shadow colours with alpha 0x44, 0x14 and 0x00 and the same
        // RGB; the paint starts at the first of them.
        ShadowRenderer shadow = new ShadowRenderer(0xFF123456);
        assertEquals(0x44123456, shadow.shadowStartColor);
        assertEquals(0x14123456, shadow.shadowMiddleColor);
        assertEquals(0x00123456, shadow.shadowEndColor);
        assertEquals(0x44123456, shadow.getShadowPaint().getColor());
    }
}
