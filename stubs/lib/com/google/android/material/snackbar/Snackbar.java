// Stand-in for Material's Snackbar (written from this app's calls): shows its text at the bottom of the view's window for a while.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The snackbar on screen (main thread only); a new one replaces it. */
    private static Snackbar shown;

    private final View view;
    private final CharSequence text;
    private final int duration;
    private final Runnable dismiss = this::dismiss;
    private TextView textView;

    private Snackbar(View view, CharSequence text, int duration) {
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    /** make(view, text, duration): duration is LENGTH_SHORT, LENGTH_LONG or milliseconds. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /** show(): may be called from any thread. */
    public void r() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show();
        } else {
            MAIN.post(this::show);
        }
    }

    private void show() {
        ViewGroup parent = findParent(view);
        if (shown != null) {
            shown.dismiss();
        }
        textView = new TextView(view.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF323232);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, view.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        parent.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        shown = this;
        long millis = duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration;
        MAIN.postDelayed(dismiss, millis);
    }

    private void dismiss() {
        MAIN.removeCallbacks(dismiss);
        if (textView != null && textView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textView.getParent()).removeView(textView);
        }
        if (shown == this) {
            shown = null;
        }
    }

    /** The window's content frame (android.R.id.content) above the view, else the outermost frame above it. */
    private static ViewGroup findParent(View view) {
        FrameLayout fallback = null;
        for (View current = view; current != null; ) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (FrameLayout) current;
                }
                fallback = (FrameLayout) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return fallback;
    }
}
