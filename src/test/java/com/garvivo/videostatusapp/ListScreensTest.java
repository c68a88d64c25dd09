/*
 * Tests the screens that list videos in pages: the category list, the language list, the portrait
 * grid and, in some tests, the main screen. Each is reached through the dashboard's or main
 * screen's tiles and chips, or built directly with the extras the app sends. A list asks for its
 * next page when laid out, and that page comes after a five-second delay, so loadMore runs some
 * real time and then moves the clock. Offline starts use Robolectric's connectivity shadow,
 * failing starts use a closed proxy port, and a pull-down is built from raw touch events. Small
 * tree-walking helpers find views, texts and rows.
 */
package com.garvivo.videostatusapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.Activity.FullVideoListActivity;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;
import com.garvivo.videostatusapp.Activity.LaunguageActivity;
import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;
import com.garvivo.videostatusapp.Activity.Videoload2Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category, language and portrait list screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListScreensTest {
    /**
     * Real draw traversals are needed here because the refresh spinner starts a refresh only from
     * a drawn frame, and pull depends on that.
     */
    @Rule
    public final TestRule frames = Host.drawnFrames();

    @Before
    public void server() {
        // Started before each test, since every screen here requests videos as soon as it is set
        // up.
        ApiServer.start();
    }

    @Test
    public void categoryTileListsTheAliasVideosByThreesAndOpensARow() {
        // The drawer's category strip is laid out even while the drawer is closed, so its tiles
        // exist to click; waits up to ten seconds for the first.
        Activity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView strip = dash.findViewById(R.id.recyclerViewCategories);
        assertTrue(Host.idleUntil(() -> !views(strip, R.id.imgCategory).isEmpty(), 10000));
        views(strip, R.id.imgCategory).get(0).performClick();
        Activity cat = Host.follow(dash);
        assertTrue(cat instanceof VideoCategoryActivity);
        View root = cat.getWindow().getDecorView();
        RecyclerView list = cat.findViewById(R.id.rv_home_video);
        assertTrue(Host.idleUntil(() -> titles(root).size() == 3, 10000));
        // The category name, then the first row's title, category, language, like count and Likes
        // label.
        assertEquals(List.of("Love", "Early Pebble", "Love", "Hindi", "202", " Likes"), Host.texts(root).subList(0, 6));
        // Four seconds of clock is short of the five-second delay, so the next page has not come
        // yet and the list still has three rows.
        Host.settle(50, 4000);
        assertEquals(3, Host.rowTexts(list, R.id.txtVideoTitle).size());
        // One loadMore brings the next page, three rows become six, and the completion toast says
        // no more pages remain.
        loadMore();
        assertEquals(List.of("Early Pebble", "Warm Ember", "Happy Road", "Paper Road", "Crimson Road", "Paper Orchard"),
                Host.rowTexts(list, R.id.txtVideoTitle));
        assertEquals("Loading data completed", ShadowToast.getTextOfLatestToast());

        // Paper Road is the fourth row, so clickRow scrolls to it. Its intent carries pkid 104 and
        // the row's fields as extras, with file URLs ending in that id.
        assertTrue(clickRow(list, "Paper Road"));
        Intent open = shadowOf(cat).getNextStartedActivity();
        assertEquals(Videoload2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(104, open.getIntExtra("pkid", 0));
        assertEquals("[Paper Road, Love, English, love, 55]", List.of(open.getStringExtra("title"), open.getStringExtra("category"),
                open.getStringExtra("language"), open.getStringExtra("aliasname"), open.getStringExtra("like")).toString());
        assertTrue(open.getStringExtra("videofilename").endsWith("/video/104.mp4"));
        assertTrue(open.getStringExtra("imagefilename").endsWith("/img/104.png"));

        arrow(cat).performClick();
        assertTrue(cat.isFinishing());
    }

    @Test
    public void languageChipListsTheLanguageVideosByThreesAndOpensARow() {
        // The language chips sit on the main screen and fill in once the server answers.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View chips = main.findViewById(R.id.rv_home_laguage);
        assertTrue(Host.idleUntil(() -> Host.texts(chips).contains("English"), 10000));
        assertTrue(clickText(chips, "English"));
        Activity lang = Host.follow(main);
        assertTrue(lang instanceof LaunguageActivity);
        View root = lang.getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> titles(root).size() == 3, 10000));
        assertEquals(List.of("English", "Paper Road", "Love", "English"), Host.texts(root).subList(0, 4));
        // Four rounds without scrolling; the count stays at nine, short of the full fourteen.
        for (int page = 0; page < 4; page++) loadMore();
        // unscrolled, it stops once it holds more rows than the screen shows and five beyond
        assertEquals(9, count(lang));
        RecyclerView videos = lang.findViewById(R.id.rv_home_video);
        // Scrolling to the bottom before each round makes the list ask again, until all fourteen
        // rows are in and the completion toast has shown.
        for (int page = 0; page < 3; page++) {
            videos.scrollBy(0, 100000);
            loadMore();
        }
        assertEquals(14, Host.rowTexts(videos, R.id.txtVideoTitle).size());
        assertEquals("Loading data completed", ShadowToast.getTextOfLatestToast());

        // The intent's alias comes from the row's own video, dance, while its language matches the
        // screen's.
        assertTrue(clickRow(videos, "Warm Meadow"));
        Intent open = shadowOf(lang).getNextStartedActivity();
        assertEquals(Videoload2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("[Warm Meadow, English, dance]", List.of(open.getStringExtra("title"), open.getStringExtra("language"),
                open.getStringExtra("aliasname")).toString());
        arrow(lang).performClick();
        assertTrue(lang.isFinishing());
    }

    @Test
    public void fullVideoCategoryTileShowsThePortraitGridAndOpensATile() {
        Activity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Tapping the Home label moves the pager; shownPage then picks the page at the current
        // item rather than whichever page is laid out first.
        assertTrue(clickText(dash.getWindow().getDecorView(), "Home"));
        ViewPager pager = dash.findViewById(R.id.viewpager);
        assertTrue(Host.idleUntil(() -> !views(shownPage(pager), R.id.imgCategory).isEmpty(), 10000));
        views(shownPage(pager), R.id.imgCategory).get(0).performClick();
        Activity list = Host.follow(dash);
        assertTrue(list instanceof FullVideoListActivity);
        View root = list.getWindow().getDecorView();
        RecyclerView grid = list.findViewById(R.id.recyclerViewfullvideo);
        assertTrue(Host.idleUntil(() -> !views(root, R.id.txtTitlePortraitVideo).isEmpty(), 10000));
        assertEquals(List.of("Love", "Wild River", "Love"), Host.texts(root).subList(0, 3));
        // The grid's first page is six tiles; one loadMore takes it to nine.
        assertEquals(6, Host.rowTexts(grid, R.id.txtTitlePortraitVideo).size());
        loadMore();
        assertEquals(9, Host.rowTexts(grid, R.id.txtTitlePortraitVideo).size());
        grid.scrollBy(0, 100000);
        assertEquals("Loading data completed", ShadowToast.getTextOfLatestToast());

        // A portrait tile opens the full-video viewer instead, with videourl and imageurl extras
        // ending in id 115.
        assertTrue(clickText(root, "Quiet Meadow"));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(FullVideoViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("[Quiet Meadow, Love, love]", List.of(open.getStringExtra("title"), open.getStringExtra("category"),
                open.getStringExtra("alias")).toString());
        assertTrue(open.getStringExtra("videourl").endsWith("/video/115.mp4"));
        assertTrue(open.getStringExtra("imageurl").endsWith("/img/115.png"));
        arrow(list).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void offlineStartShowsNoInternetThenTryAgainAndPullReload() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager net = shadowOf(cm);
        // The mobile network info is kept so it can be put back; clearing both mobile and Wi-Fi
        // leaves the screens with no connection.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Activity cat = Robolectric.buildActivity(VideoCategoryActivity.class, new Intent().putExtra("category", "Love").putExtra("alias", "love")).setup().get();
        Activity lang = Robolectric.buildActivity(LaunguageActivity.class, new Intent().putExtra("lunguage", "Hindi")).setup().get();
        // The portrait grid is built too; it shows only through the dialog count below.
        Robolectric.buildActivity(FullVideoListActivity.class, new Intent().putExtra("category", "Love").putExtra("alias", "love")).setup();
        for (Activity a : List.of(cat, lang)) {
            assertTrue(a.findViewById(R.id.internetconnection_homefragment).isShown());
            assertTrue(Host.texts(a.getWindow().getDecorView()).contains("Try again"));
            assertEquals(View.GONE, a.findViewById(R.id.rv_home_video).getVisibility());
        }
        // One dialog per screen, three in all; the latest carries the connection message.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertEquals("Check Internet Connection", Host.message(Host.dialog()));

        pull(cat);
        pull(lang);
        // A pull while offline shows one more dialog on each pulled screen, so three become five.
        assertEquals(5, ShadowDialog.getShownDialogs().size());

        // Restoring only the mobile network is enough for the category screen's Try again to load.
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        View root = cat.getWindow().getDecorView();
        assertTrue(clickText(root, "Try again"));
        assertTrue(Host.idleUntil(() -> titles(root).size() == 3, 10000));
        assertTrue(cat.findViewById(R.id.rv_home_video).isShown());
        loadMore();
        RecyclerView list = cat.findViewById(R.id.rv_home_video);
        assertEquals(6, Host.rowTexts(list, R.id.txtVideoTitle).size());
        // A pull with the network back reloads from the start, so the six rows drop back to the
        // first page's three.
        pull(cat);
        assertTrue(Host.idleUntil(() -> Host.rowTexts(list, R.id.txtVideoTitle).size() == 3, 10000));
    }

    @Test
    public void shortAnswersFillTheListScreens() {
        // With the server limited to 2, each screen ends at two rows and still has two after five
        // more seconds of clock, so no loading row or further page is added.
        ApiServer.limit(2);
        try {
            List<Activity> screens = pagingScreens().stream().map(Supplier::get).toList();
            assertTrue(Host.idleUntil(() -> screens.stream().allMatch(a -> count(a) == 2), 10000));
            Host.settle(0, 5000);
            for (Activity a : screens) assertEquals(2, count(a));
        } finally {
            // Reset in finally so later tests get full pages even when an assertion fails.
            ApiServer.limit(Integer.MAX_VALUE);
        }
    }

    @Test
    public void pullWhileOfflineWithAPagePendingDoesNotCrash() {
        List<Supplier<Activity>> screens = pagingScreens();
        // The first-page sizes of the main, category and language screens, in the order
        // pagingScreens lists them.
        int[] firstPage = {6, 3, 3};
        for (int i = 0; i < screens.size(); i++) {
            Activity a = screens.get(i).get();
            // Plus one for the loading row the list adds while its next page is due.
            int loadingRow = firstPage[i] + 1;
            // the list asks for its next page at once: a loading row, the page due in 5 s
            assertTrue(Host.idleUntil(() -> count(a) == loadingRow, 10000));
            // The network goes off only once the page is pending, so the pull meets the offline
            // path while that delayed page is still due; five seconds of clock then runs it.
            MainActivityTest.network(false);
            pull(a);
            Host.settle(0, 5000);
            assertTrue(a.findViewById(R.id.internetconnection_homefragment).isShown());
            // Back on so that the next screen starts online.
            MainActivityTest.network(true);
        }
    }

    @Test
    public void failedRequestSaysSomethingWrongAndRefreshThenLoads() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Same closed-port proxy as in the dashboard test: the socket is closed at the end of the
        // try block, so connections through that port fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Activity cat = failed(VideoCategoryActivity.class, new Intent().putExtra("category", "Love").putExtra("alias", "love"));
            Activity lang = failed(LaunguageActivity.class, new Intent().putExtra("lunguage", "Hindi"));
            failed(FullVideoListActivity.class, new Intent().putExtra("category", "Love").putExtra("alias", "love"));
            assertTrue(titles(cat.getWindow().getDecorView()).isEmpty());

            // Restoring the port before the pulls lets the refresh reach the server, so both lists
            // load their first three videos.
            System.setProperty("http.proxyPort", port);
            pull(cat);
            pull(lang);
            assertTrue(Host.idleUntil(() -> titles(cat.getWindow().getDecorView()).size() == 3
                    && titles(lang.getWindow().getDecorView()).size() == 3, 10000));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** The main, category and language screens, each started when asked for. */
    private static List<Supplier<Activity>> pagingScreens() {
        // Suppliers, so each test builds a screen only when it reaches it; the order matches the
        // firstPage sizes used with it.
        return List.of(() -> Robolectric.buildActivity(MainActivity.class).setup().get(),
                () -> Robolectric.buildActivity(VideoCategoryActivity.class, new Intent().putExtra("category", "Love").putExtra("alias", "love")).setup().get(),
                () -> Robolectric.buildActivity(LaunguageActivity.class, new Intent().putExtra("lunguage", "Hindi")).setup().get());
    }

    /** The number of rows of the screen's list. */
    private static int count(Activity a) {
        RecyclerView list = a.findViewById(R.id.rv_home_video);
        // Zero while no adapter is set, the state of a screen whose first answer has not been
        // handled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Starts the screen while requests fail: it says "Something wrong". */
    private static Activity failed(Class<? extends Activity> screen, Intent extras) {
        // Counting from the toasts already shown lets this run several times in one test; exactly
        // one new toast is expected each time.
        int toasts = ShadowToast.shownToastCount();
        Activity a = Robolectric.buildActivity(screen, extras).setup().get();
        assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() == toasts + 1, 10000));
        assertEquals("Something wrong", ShadowToast.getTextOfLatestToast());
        return a;
    }

    /** Lets the list lay out (which asks for more), then moves the clock past the 5 s load-more delay. */
    private static void loadMore() {
        // Fifty ms of real time lets the list lay out and its request go out, and five seconds of
        // clock runs the delayed page. The second settle, with no time, runs what that page
        // posted.
        Host.settle(50, 5000);
        Host.settle(0, 0);
    }

    /** A person's pull-down on the screen's SwipeRefreshLayout, from the list's top; the refresh starts once its spinner has settled. */
    private static void pull(Activity a) {
        ((RecyclerView) a.findViewById(R.id.rv_home_video)).scrollToPosition(0);
        // Runs the layout that the scroll asked for before any touch is sent.
        Host.settle(0, 0);
        View swipe = a.findViewById(R.id.swipe_container_homevideo);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // A down at y 10 at mid-width, then moves at y 40, 100, … 400, seven events spread in
        // time, and an up at y 400 after 500 ms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 400; y += 60) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        // The one-second step lets the spinner settle, which is when the refresh starts.
        Host.settle(0, 1000);
    }

    private static View arrow(Activity a) {
        // Returns the toolbar's first ImageButton child, its navigation arrow, and fails the test
        // when there is none.
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation arrow");
    }

    /** Clicks the list's row that shows the text, scrolling down to it. */
    private static boolean clickRow(RecyclerView list, String text) {
        // Tries the rows in adapter order, scrolling each into view with Host.row, and stops at
        // the first row whose click succeeds.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (clickText(Host.row(list, i), text)) return true;
        return false;
    }

    /** The video titles the screen shows. */
    private static List<String> titles(View root) {
        List<String> out = new ArrayList<>();
        // views finds title views whether shown or not, so rows laid out off-screen count too.
        for (View v : views(root, R.id.txtVideoTitle)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Clicks the shown text's nearest clickable view. */
    private static boolean clickText(View v, String text) {
        // Only shown text views whose text equals the given one match; contentEquals compares the
        // CharSequence as it is.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The pager's page at its current item (where the page switch ends; Robolectric draws no frames to scroll there). */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page's left edge is its item index times the pager width, so the match is the
            // current page. For example, item 1 in a 1080-wide pager is the child whose left is
            // 1080.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page at item " + pager.getCurrentItem());
    }

    /** The views with the given id under the root, in tree order. */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // The root itself counts, then its children depth-first, so results come in tree order.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
