package com.garvivo.videostatusapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The host's part, as Android does it: runs the main looper while background work answers, and starts what a screen starts. */
public final class Host {
    private Host() {}

    /** Runs the main looper (and its due delayed tasks) until the condition holds, for at most the given time. */
    public static boolean idleUntil(BooleanSupplier done, long millis) {
        // This uses the wall clock, not Robolectric's, because background threads answer in real
        // time.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Runs every main-looper task that is due at the paused clock's current time.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            // Sleeping 20 ms gives background threads a chance to post their answers.
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
    }

    /** Lets background work answer for a while, then moves the clock on by the given delay (runs postDelayed tasks). */
    public static void settle(long realMillis, long clockMillis) {
        // With a condition that never holds, this runs for the whole realMillis; 0 gives a single
        // pass.
        idleUntil(() -> false, realMillis);
        // Moving the clock runs postDelayed tasks due within it; settle(0, 5000) runs a 5 s
        // load-more.
        ShadowLooper.idleMainLooper(clockMillis, TimeUnit.MILLISECONDS);
        // A second idle runs whatever those delayed tasks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts, as Android would, the activity that the given one asked for; null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Implicit intents such as ACTION_VIEW have no component and are not followed.
        if (next == null || next.getComponent() == null) return null;
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(c, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the screen (shown TextViews, in tree order). */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false if the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!v.isShown()) return;
        // Empty texts are left out, so blank labels never appear in the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity a, String path) throws Exception {
        View root = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which a window not yet laid out
        // would have.
        Bitmap bm = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        try (FileOutputStream fo = new FileOutputStream(path)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
    }

    /** The dialog shown last, a framework or an AppCompat one. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message the dialog shows. */
    public static String message(Dialog d) {
        // Framework and AppCompat alert dialogs both use android.R.id.message for their message.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** A tap on the dialog's positive or negative button. */
    public static void tap(Dialog d, int which) {
        // BUTTON_POSITIVE maps to button1; any other value taps button2.
        d.findViewById(which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2).performClick();
    }

    /**
     * For a test class in NATIVE graphics mode: the window is drawn at each frame, as on a device. Slides (drawer, pager)
     * move on only as it is drawn, and the refresh spinner starts the refresh from View.onAnimationEnd, which only a drawn
     * frame calls.
     */
    public static TestRule drawnFrames() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // Turned on before each test and off after it, so other test classes keep
                // Robolectric's default.
                ShadowView.setUseRealDrawTraversals(true);
            }

            @Override
            protected void after() {
                ShadowView.setUseRealDrawTraversals(false);
            }
        };
    }

    /** The list's row at the adapter position, scrolled into view as a person would. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 20 ms of clock lets the scroll lay the row out; findViewByPosition may still return
        // null.
        settle(0, 20);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of the given view in the list's rows, from the first row to the last. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without the view, such as a loading row, are skipped.
            TextView t = row(list, i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Robolectric leaves each test's screens open, so Material's snackbar queue (a static) could still hold the last
     * test's snackbar, and a new one would wait behind it: each test starts with a new queue, as after those screens closed.
     */
    public static void freshSnackbarQueue() throws ClassNotFoundException {
        // The manager's singleton field is cleared, as the note above describes.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }
}
