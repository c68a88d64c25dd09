/*
 * Robolectric tests of the dashboard's three pager pages (Home, Full video, Trending) and of how
 * it behaves after an offline start, run against the local ApiServer started before each test. The
 * helpers reach a page by tapping a bottom bar item, find lists by id, count adapter items,
 * simulate a pull-to-refresh drag and turn the mobile network info on or off. Host supplies time
 * settling, waiting until a condition holds, row lookup, taps on dialog buttons and reading dialog
 * messages. The tests check item counts, loading rows, the next started intent and its extras, and
 * the retry dialogs.
 */
package com.garvivo.videostatusapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.Activity.FullVideoListActivity;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;
import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;
import com.garvivo.videostatusapp.Activity.Videoload2Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import app.listing.PortraitVideoAdapter;
import app.listing.VideoAdapter2;
import app.model.VideoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard's pages: Home, Full video and Trending, online and after an offline start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardPagesTest {

    /**
     * The activity under test. Each test sets it before calling page or started, which both read
     * it.
     */
    private DashboardActivity d;

    @Rule
    public final TestRule frames = Host.drawnFrames();

    @Before
    public void server() {
        // Runs before every test, so each test talks to a started local ApiServer.
        ApiServer.start();
    }

    /** Shows page i the way a person does, by tapping bottom bar item i, and returns the shown page (the one scrolled to). */
    private View page(int i) {
        ((ViewGroup) DashboardActivity.bottomNavigationView.getChildAt(0)).getChildAt(i).performClick();
        // Gives the tab switch time to finish before the pager's scroll position is read.
        Host.settle(0, 1000);
        for (int c = 0; c < d.viewPager.getChildCount(); c++) {
            // The shown page is the child whose left edge equals the pager's horizontal scroll;
            // neighbour pages kept by the pager sit a full width away.
            if (d.viewPager.getChildAt(c).getLeft() == d.viewPager.getScrollX()) return d.viewPager.getChildAt(c);
        }
        throw new AssertionError("no page shown");
    }

    private static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    private static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty instead of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static boolean loaded(RecyclerView... rvs) {
        // Six items is the bar for a first page having arrived. A single shorter list makes the
        // whole check false.
        for (RecyclerView rv : rvs) if (count(rv) < 6) return false;
        return true;
    }

    private Intent started() {
        // Takes the next started intent off the queue, so each call checks the activity opened by
        // the click just before it.
        return shadowOf(d).getNextStartedActivity();
    }

    /** A finger dragging down 190 px on the view; then the spinner's animation runs to its end (the refresh starts there). */
    private void pull(View v) {
        // All events share one down time. Moves come 10 ms apart and the up event at 50 ms, and y
        // runs from 10 to 200, which gives the 190 px drag.
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 120, 200};
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        Host.settle(0, 1000);
    }

    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
        // With no info for both mobile and Wi-Fi there is no active connection, so the app's
        // checks see the device as offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    private static String ids(List<VideoItem> items) {
        StringBuilder b = new StringBuilder();
        // Null entries are loading rows and are written as loading, so a list reads like 107 108
        // loading.
        for (VideoItem v : items) b.append(v == null ? "loading" : String.valueOf(v.getPkid())).append(' ');
        return b.toString().trim();
    }

    @Test
    public void homeRowsLoadPageAndOpenTheirScreens() {
        d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View home = page(0);
        RecyclerView cats = list(home, R.id.recyclerViewCategories), full = list(home, R.id.rv_home_video),
                latest = list(home, R.id.recycler_recommended_video), hindi = list(home, R.id.recylcer_wallpaper);
        // Waits up to 10 s for all four rows to hold a first page of at least six items.
        assertTrue(Host.idleUntil(() -> loaded(cats, full, latest, hindi), 10000));
        Host.settle(0, 100);
        // the first three rows ask for more at once (a loading row), the Hindi row has no load-more
        for (RecyclerView rv : new RecyclerView[] {cats, full, latest}) assertEquals(1, rv.getAdapter().getItemViewType(6));
        // The 5 s wait lets the next page answer each load-more. Six plus three gives 9 in the
        // first three rows, while the Hindi row stays at 6.
        Host.settle(0, 5000);
        assertEquals(9, count(cats));
        assertEquals(9, count(full));
        assertEquals(9, count(latest));
        assertEquals(6, count(hindi));

        // Row 1 of the categories strip is the sad category in the server's data.
        Host.row(cats, 1).findViewById(R.id.imgCategory).performClick();
        Intent next = started();
        assertEquals(VideoCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sad", next.getStringExtra("alias"));
        Host.row(full, 0).performClick();
        next = started();
        assertEquals(FullVideoViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("videourl").endsWith(".mp4"));
        Host.row(latest, 0).performClick();
        next = started();
        assertEquals(Videoload2Activity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("like"));
        Host.row(hindi, 0).performClick();
        next = started();
        assertEquals(Videoload2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hindi", next.getStringExtra("language"));
        assertNotNull(next.getStringExtra("like"));
    }

    @Test
    public void homeOfflineStartAsksForTheInternetAndRetryLoadsTheRows() {
        network(false);
        d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Host.settle(300, 100);
        // Home asks, and so does its neighbour page (Full video), made at once by the pager
        List<Dialog> asks = ShadowDialog.getShownDialogs();
        assertEquals(2, asks.size());
        for (Dialog ask : asks) {
            assertEquals("Internet Connection Required", Host.message(ask));
            // The ask cannot be cancelled, so the retry button is the only way past it.
            assertFalse(shadowOf(ask).isCancelable());
        }
        View home = page(0);
        RecyclerView cats = list(home, R.id.recyclerViewCategories), full = list(home, R.id.rv_home_video),
                latest = list(home, R.id.recycler_recommended_video), hindi = list(home, R.id.recylcer_wallpaper);
        // While offline, none of the four rows received any item.
        assertEquals(0, count(cats) + count(full) + count(latest) + count(hindi));
        network(true);
        // The network is turned back on before the tap because the retry loads right away and must
        // see a connection.
        Host.tap(asks.get(0), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.idleUntil(() -> loaded(cats, full, latest, hindi), 10000));
    }

    @Test
    public void fullVideoPageStripGridLoadMoreAndRefresh() {
        d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View full = page(1);
        RecyclerView strip = list(full, R.id.recyclerViewCategories), grid = list(full, R.id.rv_home_video1);
        assertTrue(Host.idleUntil(() -> loaded(strip, grid), 10000));
        // The Full video strip's first page holds 10 entries. Scrolling far right asks for more,
        // and after 5 s it holds 14.
        assertEquals(10, count(strip));
        strip.scrollBy(100000, 0);
        Host.settle(0, 5000);
        assertEquals(14, count(strip));
        // A second scroll to the end finds nothing more, and the app says so in a toast.
        strip.scrollBy(100000, 0);
        Host.settle(0, 100);
        assertEquals("Loading data completed", ShadowToast.getTextOfLatestToast());
        // The grid's first page ends with nine items, and no loading row is left at the end.
        assertEquals("107 108 109 110 111 112 113 114 115", ids(((PortraitVideoAdapter) grid.getAdapter()).items));

        Host.row(strip, 0).findViewById(R.id.imgCategory).performClick();
        Intent next = started();
        assertEquals(FullVideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("love", next.getStringExtra("alias"));
        Host.row(grid, 1).performClick();
        next = started();
        assertEquals(FullVideoViewActivity.class.getName(), next.getComponent().getClassName());
        // Grid row 1 is video 108, the second id in the list checked above.
        assertTrue(next.getStringExtra("videourl").endsWith("/108.mp4"));

        pull(full.findViewById(R.id.swipe_container_homevideo));
        // The pull reloads the grid; this waits until the new adapter reports 7 items.
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 7, 10000));
        Host.settle(0, 5000);
        // a page again, once: the replaced adapter's listener must not ask for one too
        assertEquals("107 108 109 110 111 112 113 114 115", ids(((PortraitVideoAdapter) grid.getAdapter()).items));
    }

    @Test
    public void trendingPageStripListLoadMoreAndRefresh() {
        d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View trending = page(2);
        RecyclerView strip = list(trending, R.id.recyclerViewCategories2), videos = list(trending, R.id.rv_home_video2);
        assertTrue(Host.idleUntil(() -> loaded(strip, videos), 10000));
        assertEquals(10, count(strip));
        Host.settle(0, 5000);
        // The list object is kept so that, after the pull, the test can tell the adapter has been
        // given a new list.
        List<VideoItem> items = ((VideoAdapter2) videos.getAdapter()).items;
        assertEquals("101 103 105 116 118 120 131 133 135", ids(items.subList(0, 9)));

        Host.row(strip, 2).findViewById(R.id.imgCategory).performClick();
        Intent next = started();
        assertEquals(VideoCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("friends", next.getStringExtra("alias"));
        Host.row(videos, 1).performClick();
        next = started();
        assertEquals(Videoload2Activity.class.getName(), next.getComponent().getClassName());
        // The pkid extra carries the tapped row's id, 103 for row 1 as the checked list shows.
        assertEquals(103, next.getIntExtra("pkid", 0));
        assertEquals("Hindi", next.getStringExtra("language"));

        pull(trending.findViewById(R.id.swipe_container_homevideo));
        // Waits for a different list object rather than different content, because the refreshed
        // first page starts with the same ids.
        assertTrue(Host.idleUntil(() -> ((VideoAdapter2) videos.getAdapter()).items != items, 10000));
        assertEquals("101 103 105 116 118 120", ids(((VideoAdapter2) videos.getAdapter()).items.subList(0, 6)));
    }

    @Test
    public void shortAnswersFillEveryListOfTheDashboard() {
        // Caps each server answer at two items. The finally block resets the cap so later tests
        // get full pages even if an assertion fails here.
        ApiServer.limit(2);
        try {
            d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            View home = page(0), full = page(1), trending = page(2);
            // Besides the eight lists on the three pages, this includes the drawer's own category
            // list on the activity.
            RecyclerView[] lists = {d.recyclerViewCategories, list(home, R.id.recyclerViewCategories), list(home, R.id.rv_home_video),
                    list(home, R.id.recycler_recommended_video), list(home, R.id.recylcer_wallpaper), list(full, R.id.recyclerViewCategories),
                    list(full, R.id.rv_home_video1), list(trending, R.id.recyclerViewCategories2), list(trending, R.id.rv_home_video2)};
            assertTrue(Host.idleUntil(() -> Arrays.stream(lists).allMatch(rv -> count(rv) >= 2), 10000));
            Host.settle(0, 6000); // a list that asked for more at its first layout is answered by then
            // Exactly 2 in each list: a short answer must not lead to a further page or leave a
            // loading row behind.
            for (RecyclerView rv : lists) assertEquals(2, count(rv));
        } finally {
            ApiServer.limit(Integer.MAX_VALUE);
        }
    }

    @Test
    public void pullWhileOfflineWithAPagePendingEmptiesTheListWithoutCrashing() {
        d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Each pair is a page index and that page's video list id, Full video first and then
        // Trending.
        for (int[] p : new int[][] {{1, R.id.rv_home_video1}, {2, R.id.rv_home_video2}}) {
            View shown = page(p[0]);
            RecyclerView videos = list(shown, p[1]);
            assertTrue(Host.idleUntil(() -> count(videos) >= 6, 10000));
            // scrolled to its end, the list asks for its next page: a loading row, the page due in 5 s
            videos.scrollToPosition(count(videos) - 1);
            Host.settle(0, 100);
            // View type 1 is the loading row, so a last item of type 1 shows that a page is
            // pending.
            assertEquals(1, videos.getAdapter().getItemViewType(count(videos) - 1));
            videos.scrollToPosition(0);
            Host.settle(0, 100);
            // The network drops while that page is still pending, so the pull below runs offline.
            network(false);
            pull(shown.findViewById(R.id.swipe_container_homevideo));
            Host.settle(0, 5000);
            // Once the pending page's time has passed, the list shows no rows, and reaching this
            // point shows that nothing threw.
            assertEquals(0, videos.getChildCount());
            // The network comes back so the next loop pass starts online.
            network(true);
        }
    }

    @Test
    public void offlineStartFullVideoAndTrendingRetryAndPullWithoutCrashing() {
        network(false);
        d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Host.settle(300, 100);
        // Each entry is a page index, its strip id and its video list id.
        int[][] pages = {{1, R.id.recyclerViewCategories, R.id.rv_home_video1}, {2, R.id.recyclerViewCategories2, R.id.rv_home_video2}};
        for (int[] p : pages) {
            View shown = page(p[0]);
            // each page asks when the pager makes it: Home and Full video at the start, Trending as Full video's neighbour
            Dialog retry = ShadowDialog.getShownDialogs().get(p[0]);
            assertTrue(retry.isShowing());
            assertEquals("Internet Connection Required", Host.message(retry));
            // app fault, reported: a RecyclerView without an adapter keeps the drag from the SwipeRefreshLayout, so no dialog yet
            pull(shown.findViewById(R.id.swipe_container_homevideo));
            Host.settle(0, 100);
            // The pull brings up a different message from the start-up ask.
            assertEquals("Check Internet Connection", Host.message(Host.dialog()));
            RecyclerView strip = list(shown, p[1]), videos = list(shown, p[2]);
            // No adapter was ever set on the video list while the page was offline.
            assertNull(videos.getAdapter());
            network(true);
            Host.tap(retry, DialogInterface.BUTTON_POSITIVE);
            // After the retry, both the strip and the video list must reach a first page of six.
            assertTrue(Host.idleUntil(() -> loaded(strip, videos), 10000));
            // The network goes off again so the next page's pull and retry also run offline.
            network(false);
        }
    }
}
