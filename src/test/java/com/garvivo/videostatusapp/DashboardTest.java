/*
 * Drives the dashboard under Robolectric against the local API server, which is started before
 * each test. The tests check how the drawer's category list pages in, how bottom navigation and
 * the pager stay in step, how the toolbar toggle and the back key treat the drawer, where each
 * drawer row leads, and what a failed request leaves on screen. Each test builds the activity and
 * waits on Host's looper helpers for the background answers. It then reads the activity's fields
 * and the intents Robolectric records, rather than letting other screens run.
 */
package com.garvivo.videostatusapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.Activity.DownloadedActivity;
import com.garvivo.videostatusapp.Activity.FavouriteActivity;
import com.garvivo.videostatusapp.Activity.SplashScreenActivity;
import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard itself: drawer categories, bottom navigation and pager, drawer toggle and rows, a failed request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    /**
     * Real draw traversals are switched on around each test, so the drawer and pager slides
     * advance as frames are drawn; without this, the toggle would never leave the drawer fully
     * open.
     */
    @Rule
    public final TestRule frames = Host.drawnFrames();

    @Before
    public void server() {
        // Must run before any dashboard is built, since the dashboard's category request goes out
        // while it is being set up.
        ApiServer.start();
    }

    /**
     * Builds a fully set-up dashboard, then runs the main looper for up to five seconds of real
     * time until the category adapter exists. That marks the first category answer as handled, and
     * the test fails if it never comes.
     */
    private static DashboardActivity dashboard() {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(Host.idleUntil(() -> d.categoryAdapter != null, 5000));
        return d;
    }

    private static void toggle(DashboardActivity d) {
        Toolbar toolbar = d.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton directly under the toolbar, which is where the toolbar
            // keeps its navigation button, the drawer toggle here.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // One second of clock lets the drawer's slide run to its end.
        Host.settle(0, 1000);
    }

    /** Whether the view is on the screen: shown and inside the window, not on a page the pager holds aside. */
    private static boolean onScreen(View v) {
        return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static void tapItem(DashboardActivity d, int i) {
        ((ViewGroup) DashboardActivity.bottomNavigationView.getChildAt(0)).getChildAt(i).performClick();
        // The clock step lets the pager finish sliding to the tapped page.
        Host.settle(0, 1000);
    }

    @Test
    public void drawerCategoriesPageToTheEndAndOpenTheirVideos() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 300 ms of real time lets background work answer, and one second of clock runs the splash
        // screen's delayed tasks, after which it has asked for the dashboard.
        Host.settle(300, 1000);
        DashboardActivity d = (DashboardActivity) Host.follow(splash);
        assertTrue(Host.idleUntil(() -> d.categoryAdapter != null, 5000));
        // the drawer's list is laid out (off the screen) at once, so it asks for its next page at once:
        // six categories, then a loading row
        Host.settle(0, 100);
        assertEquals(7, d.categoryAdapter.getItemCount());
        // The loading row is a null entry in categoryItems, so indexOf(null) finds where it sits:
        // right after the six categories.
        assertEquals(6, d.categoryItems.indexOf(null));
        // The adapter reports the null entry as view type 1, the loading-row type.
        assertEquals(1, d.categoryAdapter.getItemViewType(6));
        toggle(d);
        assertTrue(d.drawerLayout.isDrawerOpen(Gravity.START));
        RecyclerView list = d.recyclerViewCategories;
        // Five seconds of clock lets the pending page arrive, taking the list from seven entries
        // to nine.
        Host.settle(0, 5000);
        assertEquals(9, d.categoryItems.size());
        // Scrolls the horizontal list far past its end up to four times, each followed by five
        // seconds of clock for the next page. It stops early once any toast appears, since the
        // completion toast marks that no pages remain.
        for (int page = 0; page < 4 && ShadowToast.getTextOfLatestToast() == null; page++) {
            list.scrollBy(100000, 0);
            Host.settle(0, 5000);
        }
        assertEquals("Loading data completed", ShadowToast.getTextOfLatestToast());
        // Fourteen categories in all, with no loading row left behind.
        assertEquals(14, d.categoryItems.size());
        assertFalse(d.categoryItems.contains(null));

        // Scrolls back so that position 0 has a laid-out row; findViewByPosition returns null for
        // a row that is not laid out, and the 100 ms step lets layout run.
        list.scrollToPosition(0);
        Host.settle(0, 100);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgCategory).performClick();
        // Robolectric starts nothing; it records the intent, whose extras carry the first
        // category's name and alias.
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(VideoCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Love", next.getStringExtra("category"));
        assertEquals("love", next.getStringExtra("alias"));
    }

    @Test
    public void bottomNavigationAndPagerFollowEachOther() {
        DashboardActivity d = dashboard();
        // The list id on each pager page, indexed like the bottom navigation items.
        int[] pageLists = {R.id.rv_home_video, R.id.rv_home_video1, R.id.rv_home_video2};
        // Taps in reverse, 2 then 1 then 0, so every tap lands on a different page from the one
        // the previous tap showed.
        for (int i : new int[] {2, 1, 0}) {
            tapItem(d, i);
            // the Full video grid shows once its videos are in
            assertTrue(Host.idleUntil(() -> onScreen(d.findViewById(pageLists[i])), 5000));
            assertTrue(DashboardActivity.bottomNavigationView.getMenu().getItem(i).isChecked());
        }
        // The other direction: moving the pager directly must check item 2 and uncheck item 0,
        // which the last tap had checked.
        d.viewPager.setCurrentItem(2);
        assertTrue(DashboardActivity.bottomNavigationView.getMenu().getItem(2).isChecked());
        assertFalse(DashboardActivity.bottomNavigationView.getMenu().getItem(0).isChecked());
    }

    @Test
    public void toolbarToggleOpensTheDrawerAndBackClosesItFirst() {
        DashboardActivity d = dashboard();
        toggle(d);
        assertTrue(d.drawerLayout.isDrawerOpen(Gravity.START));
        // With the drawer open, the first back press only closes it and the activity keeps
        // running; the second, with the drawer shut, finishes the activity.
        d.onBackPressed();
        Host.settle(0, 1000);
        assertFalse(d.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(d.isFinishing());
        d.onBackPressed();
        assertTrue(d.isFinishing());
    }

    @Test
    public void drawerRowsOpenLikesSettingsAndTheStoreListing() {
        DashboardActivity d = dashboard();
        toggle(d);
        // Each drawer row closes the drawer before starting its screen; the one-second step lets
        // the close finish.
        d.findViewById(R.id.clLikes).performClick();
        Host.settle(0, 1000);
        assertFalse(d.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(FavouriteActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // Reopened because the Likes row closed it.
        toggle(d);
        assertTrue(Host.texts(d.findViewById(R.id.clSettings)).contains("Settings"));
        d.findViewById(R.id.clSettings).performClick();
        Host.settle(0, 1000);
        assertFalse(d.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(DownloadedActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // With activity checking on, startActivity throws when no activity resolves the intent.
        // The rate-us row answers with a toast and records no started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        d.findViewById(R.id.clRateUs).performClick();
        assertEquals(" unable to find  app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());

        // Registers a store activity for the listing URL built from the package name, so the same
        // click now resolves and its view intent is recorded.
        Uri listing = Uri.parse("https://play.google.com/store/apps/details?id=" + d.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.Details";
        shadowOf(d.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, listing), store);
        d.findViewById(R.id.clRateUs).performClick();
        Intent view = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(listing, view.getData());
    }

    @Test
    public void aFailedRequestSaysSomethingWrong() throws Exception {
        // Points http.proxyPort at a port that is bound only inside the try block and closed when
        // it ends, so connections through that port fail. The old value is put back in finally.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
        }
        try {
            DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            // Waits up to ten seconds for at least five toasts in all; the latest must be the
            // failure message.
            assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() >= 5, 10000));
            assertEquals("Something wrong", ShadowToast.getTextOfLatestToast());
            // No category answer arrived, so no adapter was made and the category progress bar is
            // left showing.
            assertNull(d.categoryAdapter);
            assertEquals(View.VISIBLE, d.progressCategory.getVisibility());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
