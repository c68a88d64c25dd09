/*
 * Tests for the app's main screen: the categories grid and language row, pulling to refresh, the
 * offline panel, bottom navigation, the exit dialog and the permission prompts. Each test first
 * calls start, which brings up the local API server, grants the permissions or leaves them
 * missing, sets the network state through network, and only then builds the activity. As a result,
 * whatever the activity checks while it is created sees that setup. The helpers tab, clickDialog,
 * pull and touch drive the screen, and names reads back what the grid holds.
 */
package com.garvivo.videostatusapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;
import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import app.home.CategoryRetryListener;
import app.listing.CategoryAdapter;
import app.model.CategoryItem;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The order matters: the permission test compares the activity's requested array against this
     * list element by element.
     */
    private static final String[] PERMISSIONS = {ACCESS_FINE_LOCATION, CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    /** The second launcher, started as Android would, with the permissions already held (or not) and the network on or off. */
    static MainActivity start(boolean granted, boolean online) {
        // Started before the activity is built, so requests made while the activity starts up have
        // a server to answer them.
        ApiServer.start();
        // Granting before setup makes the activity's own check find every permission held. The
        // first test relies on this when it expects the "already granted" toast and no request.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Set before setup, so the offline test's activity sees no network from the moment it is
        // created.
        network(online);
        // setup() takes the activity through create, start and resume, so the activity is already
        // on screen when it is returned.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /**
     * Applied to every test in this class; what it does is left to Host.
     */
    @Rule
    public final TestRule frames = Host.drawnFrames();

    static void network(boolean on) {
        // Both entries are written every time. Switching from offline to online and back therefore
        // never leaves a stale entry behind.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is always cleared, so only the mobile entry decides whether the device counts as
        // online.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // When on is true, this is a connected mobile network with subtype 0 that is marked
        // available. When on is false, the device has no network info of any type.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps the bottom navigation entry at the given place (0 categories, 1 home, 2 English status). */
    static void tab(MainActivity a, int index) {
        ((ViewGroup) a.bottomNav.getChildAt(0)).getChildAt(index).performClick();
        // The condition is already true and the limit is 0, so the call is not waiting for
        // anything. It is made for whatever Host does on each call after the click.
        Host.idleUntil(() -> true, 0);
    }

    /**
     * The image file names of the grid's items, in adapter order.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // With no adapter yet, the list is empty, so size checks simply fail to match instead of
        // throwing. Null entries are skipped, so only real categories are counted.
        if (grid.getAdapter() != null) for (CategoryItem c : ((CategoryAdapter) grid.getAdapter()).items) if (c != null) out.add(c.getImageFileName());
        return out;
    }

    /**
     * Taps the given button (a DialogInterface constant) on the dialog Host reports, then lets the
     * work from the tap run.
     */
    private static void clickDialog(int button) {
        Host.tap(Host.dialog(), button);
        Host.idleUntil(() -> true, 0);
    }

    @Test
    public void categoriesPageInThreesAfterTheLanguagesAndOpenTheirScreens() {
        MainActivity a = start(true, true);
        assertEquals("Permission already granted.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getLastRequestedPermission());
        RecyclerView grid = a.findViewById(R.id.rv_home_video), languages = a.findViewById(R.id.rv_home_laguage);
        // Waits for the first six categories and for the language row to have an adapter.
        assertTrue(Host.idleUntil(() -> names(grid).size() == 6 && languages.getAdapter() != null, 10000));
        assertEquals(Arrays.asList("Hindi", "Punjabi", "English", "Gujarati"), Host.texts(languages));
        // The language answer arriving after the categories must leave the category paging its array.
        RecyclerView.Adapter before = languages.getAdapter();
        ((CategoryRetryListener) shadowOf((View) a.findViewById(R.id.tv_tryagain_data)).getOnClickListener()).fragment.loadLanguages();
        // The click listener on the try-again view is cast to CategoryRetryListener to reach its
        // fragment. Calling loadLanguages a second time makes the language answer land after the
        // categories, and a new adapter shows that this answer has been applied.
        assertTrue(Host.idleUntil(() -> languages.getAdapter() != before, 10000));
        // Settling lets the grid keep loading after the second language answer.
        Host.settle(100, 5000);
        // Nine names after settling, three more than the six first waited for, and in server
        // order.
        assertEquals(Arrays.asList("Love", "Sad", "Friendship", "Birthday", "Morning", "Night", "Rain", "Travel", "Festival"), names(grid));

        // findViewById returns the first match in the grid, which is the "Love" card.
        grid.findViewById(R.id.imgCategory).performClick();
        // getNextStartedActivity removes the intent it returns, so the language check further on
        // reads its own intent.
        Intent category = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Love", category.getStringExtra("category"));
        assertEquals("love", category.getStringExtra("alias"));
        languages.findViewById(R.id.txtCategory).performClick();
        Intent language = shadowOf(a).getNextStartedActivity();
        assertEquals(LaunguageActivity.class.getName(), language.getComponent().getClassName());
        // The extra key "lunguage" is spelled as the screen reads it.
        assertEquals("Hindi", language.getStringExtra("lunguage"));
    }

    @Test
    public void pullingTheGridDownReloadsTheFirstPage() {
        MainActivity a = start(true, true);
        RecyclerView grid = a.findViewById(R.id.rv_home_video);
        assertTrue(Host.idleUntil(() -> names(grid).size() == 6, 10000));
        Host.settle(100, 5000);
        // Nine items before the pull, so the return to six afterwards can only come from reloading
        // the first page.
        assertEquals(9, names(grid).size());
        // Kept so that a replaced adapter can be told apart from the old one being updated.
        RecyclerView.Adapter before = grid.getAdapter();
        pull(a.findViewById(R.id.swipe_container_homevideo));
        Host.settle(100, 1000);
        // A new adapter holding six items means the first page was fetched again, not appended to.
        assertTrue(Host.idleUntil(() -> grid.getAdapter() != before && names(grid).size() == 6, 10000));
    }

    /** A finger drawn down the view and lifted; the refresh starts once the spinner has settled. */
    private static void pull(View v) {
        // Down at y 10, moves to 60 and 150, up at 250: a drag of 240 pixels in total.
        float[] ys = {10, 60, 150, 250};
        // The first point is ACTION_DOWN, the last is ACTION_UP, and every point in between is
        // ACTION_MOVE.
        for (int i = 0; i < ys.length; i++) touch(v, i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, ys[i]);
    }

    private static void touch(View v, int action, float y) {
        // Down time and event time are both now, x is fixed at 100 and the meta state is 0.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
        v.dispatchTouchEvent(e);
        // Returned to the pool once dispatched, since the view is done with it.
        e.recycle();
        // Advancing the clock 20 ms per event spaces the gesture out in time and runs any work the
        // event posted.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    @Test
    public void offlineStartShowsTheNoInternetPanelAndTryAgainLoads() {
        MainActivity a = start(true, false);
        RecyclerView grid = a.findViewById(R.id.rv_home_video);
        // Offline at creation, the no-internet panel shows and the grid stays GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.internetconnection_homefragment).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        // A dialog is already up at start, with no user action.
        Dialog dialog = Host.dialog();
        assertEquals("Check Internet Connection", Host.message(dialog));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The positive button answers with a toast carrying the dialog's own text.
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        // A pull while offline (the list never filled) asks again; "No" only closes the dialog.
        pull(a.findViewById(R.id.swipe_container_homevideo));
        Host.settle(100, 1000);
        // The pull shows a new dialog instead of showing the old one again.
        assertNotSame(dialog, Host.dialog());
        // Counted before "No", to prove that button shows no toast.
        int toasts = ShadowToast.shownToastCount();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(Host.dialog().isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The network must be on before "try again", or the retry would find the device still
        // offline.
        network(true);
        a.findViewById(R.id.tv_tryagain_data).performClick();
        // The panel is hidden right away, before any answer arrives.
        assertEquals(View.GONE, a.findViewById(R.id.internetconnection_homefragment).getVisibility());
        assertTrue(Host.idleUntil(() -> names(grid).size() == 6 && grid.isShown(), 10000));
        // Retrying also loads the language row, not only the grid.
        assertTrue(Host.idleUntil(() -> ((RecyclerView) a.findViewById(R.id.rv_home_laguage)).getAdapter() != null, 10000));
    }

    @Test
    public void bottomNavigationSwapsThePagesAndHidesWhileScrollingDown() {
        MainActivity a = start(true, true);
        ViewGroup container = a.findViewById(R.id.fragment_container);
        tab(a, 1);
        // Tab 1 is recognised by the view with id linear in its page.
        assertTrue(container.getChildAt(0).findViewById(R.id.linear) != null);
        tab(a, 2);
        assertTrue(container.getChildAt(0).findViewById(R.id.rv_home_video2) != null);
        tab(a, 0);
        // After three switches the container still holds a single page, so pages replace one
        // another rather than stacking.
        assertEquals(1, container.getChildCount());
        RecyclerView grid = container.getChildAt(0).findViewById(R.id.rv_home_video);
        assertTrue(Host.idleUntil(() -> names(grid).size() == 6, 10000));
        // One finger drag: up past the touch slop, up 120 more, back down 30, down 120 more.
        float y = grid.getHeight() - 10;
        touch(grid, MotionEvent.ACTION_DOWN, y);
        // The first 20 pixels only get past the touch slop, so the bar is not checked yet.
        touch(grid, MotionEvent.ACTION_MOVE, y - 20);
        touch(grid, MotionEvent.ACTION_MOVE, y - 140);
        // After 120 pixels more upward, the bar's translation equals its full height, which moves
        // it out of view.
        assertEquals(a.bottomNav.getHeight(), a.bottomNav.getTranslationY(), 0f);
        touch(grid, MotionEvent.ACTION_MOVE, y - 110);
        // Dragging back down 30 pixels brings the bar back by exactly 30.
        assertEquals(a.bottomNav.getHeight() - 30, a.bottomNav.getTranslationY(), 0f);
        touch(grid, MotionEvent.ACTION_MOVE, y + 10);
        // Dragging further down leaves the translation at 0, so the bar is fully shown again.
        assertEquals(0f, a.bottomNav.getTranslationY(), 0f);
        touch(grid, MotionEvent.ACTION_UP, y + 10);
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity a = start(true, true);
        a.onBackPressed();
        // Back does not finish at once; it asks first.
        assertEquals("Are you sure you want to Exit ?", Host.message(Host.dialog()));
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // "No" keeps the activity open.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // "Yes" finishes it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingPermissionsAreRequestedAndADenialExplainsThenAsksAgain() {
        MainActivity a = start(false, true);
        // With nothing granted, the activity asks for the permissions during setup.
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        // All four permissions are asked for in one request, in PERMISSIONS order.
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(first.requestedPermissions));
        int g = PackageManager.PERMISSION_GRANTED, d = PackageManager.PERMISSION_DENIED;
        // Answering with the first request's code and all four granted gives the success toast.
        a.onRequestPermissionsResult(first.requestCode, PERMISSIONS, new int[]{g, g, g, g});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        // Having location report that a rationale should be shown makes the denial take the
        // explain-then-ask path.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        // Only the camera is denied, which is enough to trigger the explanation.
        a.onRequestPermissionsResult(first.requestCode, PERMISSIONS, new int[]{g, d, g, g});
        // Lets the explanation dialog appear before it is looked up.
        Host.idleUntil(() -> true, 0);
        assertEquals("You need to allow access to all the permissions", Host.message(Host.dialog()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Pressing "OK" makes a new request, so the last request is no longer the first one.
        assertNotSame(first, shadowOf(a).getLastRequestedPermission());
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
    }
}
