/*
 * Tests for the single-video screen: the related list, playback, likes and favourites,
 * downloading, the share panel and sharing, plus behaviour offline and with the server
 * unreachable. Most tests open the screen through open, which builds the intent the screen expects
 * from a video id and waits for loading to end. The media scanner in this package is installed for
 * every test, and setUp starts the API server and grants the permissions before each test. Tests
 * that need a different state change it afterwards and undo any global change in a finally block.
 */
package com.garvivo.videostatusapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.Activity.FavouriteActivity;
import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;
import com.garvivo.videostatusapp.Activity.Videoload2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import app.model.VideoItem;
import app.util.NetworkUtils;
import app.util.VideoDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScanner.class)
public class VideoScreenTest {
    /**
     * Base URL for the video and image files; open appends "video/<pkid>.mp4" and "img/<pkid>.png"
     * to it.
     */
    static final String MEDIA = "http://videostatus.example/admin_new/videostatus/media/";

    @Before
    public void setUp() throws ClassNotFoundException {
        // Every test starts with the server running and a fresh Snackbar queue from Host.
        ApiServer.start();
        Host.freshSnackbarQueue();
        // Granted before each test so that the screen does not stop to ask. The
        // download-permission test denies one of them again afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheVideoAndRelatedVideosThatOpenTheirOwnScreen() throws Exception {
        // The same two extras the main screen sends when a category card is clicked.
        Intent list = new Intent().putExtra("alias", "love").putExtra("category", "Love");
        Activity category = Robolectric.buildActivity(VideoCategoryActivity.class, list).setup().get();
        // Waits until at least one video title row exists before clicking.
        assertTrue(Host.idleUntil(() -> !views(category.getWindow().getDecorView(), R.id.txtVideoTitle).isEmpty(), 10000));
        clickRow(category.getWindow().getDecorView(), R.id.txtVideoTitle, 0);
        // Host.follow gives the activity that the category screen started.
        Videoload2Activity a = (Videoload2Activity) Host.follow(category);
        RecyclerView related = a.findViewById(R.id.recyclerViewRelated);
        assertTrue(Host.idleUntil(() -> related.getAdapter() != null, 10000));
        assertEquals("Early Pebble", text(a, R.id.txtVideoTitle));
        assertEquals("Love", text(a, R.id.txtCatName));
        assertEquals("202", text(a, R.id.txtlike));
        int colour;
        // The first pixel of the server's image for video 101 is read once, so the thumbnail can
        // be compared with what the server actually sent.
        try (InputStream in = new URL(MEDIA + "img/101.png").openStream()) {
            colour = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        // The thumbnail only counts as loaded once it is a bitmap whose pixel at (10, 10) matches
        // the server image's first pixel.
        assertTrue(Host.idleUntil(() -> a.thumbView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) a.thumbView.getDrawable()).getBitmap().getPixel(10, 10) == colour, 5000)); // the server's image
        // Three related rows are drawn at first.
        assertEquals(3, Host.rowTexts(related, R.id.txtVideoTitle).size());
        Host.settle(200, 5000);
        // After settling, the adapter holds six items.
        assertEquals(6, related.getAdapter().getItemCount());
        Host.settle(200, 0);
        // The completion toast shows only after the extra items have arrived.
        assertEquals("Loading data completed", ShadowToast.getTextOfLatestToast());
        // Row 4 is the fifth related video, which opens its own screen for "Crimson Road".
        Host.row(related, 4).performClick();
        Videoload2Activity next = (Videoload2Activity) Host.follow(a);
        assertEquals("Crimson Road", text(next, R.id.txtVideoTitle));
    }

    @Test
    public void aCategoryOfTwoVideosShowsBothAsRelated() {
        // The server limit is lowered for this test only. The finally block sets it back to
        // Integer.MAX_VALUE, so other tests see full lists even if an assertion fails here.
        ApiServer.limit(2);
        try {
            Videoload2Activity a = open(102, "Warm Ember", "love", "Love", "187");
            assertNotNull(a.relatedRecycler.getAdapter());
            assertEquals(2, Host.rowTexts(a.relatedRecycler, R.id.txtVideoTitle).size());
        } finally {
            ApiServer.limit(Integer.MAX_VALUE);
        }
    }

    @Test
    public void downloadWaitsForTheStoragePermission() {
        // Denies only storage writing, and does so after setUp granted all four permissions.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Videoload2Activity a = open(102, "Warm Ember", "love", "Love", "187");
        a.findViewById(R.id.img_download).performClick();
        // Request code 200 is the one used for the storage request.
        assertEquals(200, shadowOf(a).getLastRequestedPermission().requestCode);
        // No progress dialog exists, so the download did not start before permission was given.
        assertNull(a.progressDialog);
    }

    @Test
    public void playIconPlaysTheVideoAndCompletionShowsTheThumbnailAgain() {
        Videoload2Activity a = open(102, "Warm Ember", "love", "Love", "187");
        a.playIcon.performClick();
        // videoView is a static field on the activity class, so it is read through the class name.
        assertTrue(Host.idleUntil(() -> Videoload2Activity.videoView.isPlaying(), 5000));
        assertEquals(View.GONE, a.thumbView.getVisibility());
        assertEquals(View.VISIBLE, Videoload2Activity.videoView.getVisibility());
        // Settling lets the short test video reach its end.
        Host.settle(0, 3000);
        assertFalse(Videoload2Activity.videoView.isPlaying());
        // On completion the thumbnail and play icon come back.
        assertEquals(View.VISIBLE, a.thumbView.getVisibility());
        assertEquals(View.VISIBLE, a.playIcon.getVisibility());
    }

    @Test
    public void unreachableServerShowsSomethingWrongAndPlayErrorShowsTheThumbnail() throws Exception {
        // The proxy port is saved so the finally block can put it back for the other tests.
        String port = System.getProperty("http.proxyPort");
        // Port 0 asks the system for a free port. The socket is closed when the try block ends,
        // leaving a port that nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Videoload2Activity a = open(103, "Happy Road", "love", "Love", "143");
            // With the proxy pointing at a dead port, the request fails and the screen shows
            // "Something wrong".
            assertTrue(Host.idleUntil(() -> "Something wrong".equals(ShadowToast.getTextOfLatestToast()), 10000));
            a.playIcon.performClick();
            // The play icon hides as soon as it is tapped, before playback either starts or fails.
            assertEquals(View.GONE, a.playIcon.getVisibility());
            // Playback fails too, and the error brings the play icon back.
            assertTrue(Host.idleUntil(() -> a.playIcon.getVisibility() == View.VISIBLE, 10000));
            assertEquals(View.VISIBLE, a.thumbView.getVisibility());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void likePostsTheCountAndKeepsTheFavouriteUnlikeUndoesIt() throws Exception {
        Videoload2Activity a = open(301, "Green Bridge", "dance", "Dance", "103");
        a.likeButton.performClick();
        // The latest dialog is taken right after the click, so it is the "Updating..." dialog and
        // not an earlier one.
        Dialog updating = ShadowDialog.getLatestDialog();
        assertEquals("Updating...", shadowOf((AlertDialog) updating).getTitle());
        assertTrue(Host.idleUntil(() -> !updating.isShowing(), 10000));
        assertEquals("104", text(a, R.id.txtlike));
        // The server's own record for video 301 shows the new count, not just the screen.
        assertTrue(serverVideo("dance", 301).contains("\"like\":\"104\""));
        // Liking also stores the video as a favourite.
        assertTrue(favourite(a, 301));
        a.likeButton.performClick();
        assertTrue(Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        // Unliking takes the count back from 104 to 103.
        assertEquals("103", text(a, R.id.txtlike));
        assertTrue(serverVideo("dance", 301).contains("\"like\":\"103\""));
        // Unliking also removes the favourite.
        assertFalse(favourite(a, 301));
        // liked again, then opened from favourites (no like count): unliking there works
        a.likeButton.performClick();
        assertTrue(Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        // Built only after the third like, so the favourites list holds video 301.
        Activity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        clickRow(favourites.getWindow().getDecorView(), R.id.txtVideoTitle, 0);
        Videoload2Activity fromFavourites = (Videoload2Activity) Host.follow(favourites);
        // Opened from favourites, the screen receives no like count and shows "0".
        assertEquals("0", text(fromFavourites, R.id.txtlike));
        fromFavourites.likeButton.performClick();
        assertTrue(Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        // Unliking from favourites removes the stored video even though the count there was 0.
        assertFalse(favourite(a, 301));
    }

    @Test
    public void downloadSavesTheVideoAndTheScreenThenShowsItDone() {
        Videoload2Activity a = open(104, "Paper Road", "love", "Love", "55");
        assertTrue(a.downloadButton.isClickable());
        a.downloadButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog with this message shows while the file downloads.
        assertEquals("Downloading file. Please wait...", shadowOf((ProgressDialog) progress).getMessage());
        // The dialog closes when the download ends.
        assertTrue(Host.idleUntil(() -> !progress.isShowing(), 10000));
        assertTrue(Host.idleUntil(() -> shows(a, "Video Successfully Download"), 5000));
        File saved = new File(Environment.getExternalStorageDirectory(), "Video Status/Paper Road.mp4");
        // The saved file is 4096 bytes, the size the server sends for video 104.
        assertEquals(4096, saved.length());
        Videoload2Activity again = open(104, "Paper Road", "love", "Love", "55");
        // Once the file exists, a fresh screen for the same video turns its download button off.
        assertTrue(Host.idleUntil(() -> !again.downloadButton.isClickable(), 5000));
    }

    @Test
    public void sharePanelSlidesUpAndCloses() {
        Videoload2Activity a = open(105, "Crimson Road", "love", "Love", "341");
        a.findViewById(R.id.img_share).performClick();
        assertEquals(View.VISIBLE, a.shareView.getVisibility());
        assertTrue(Host.idleUntil(() -> a.dialogLayout.getVisibility() == View.VISIBLE, 5000));
        // The panel slides in with an animation, which is still attached after it becomes visible.
        assertNotNull(a.dialogLayout.getAnimation());
        withText(a.shareView, "Close").performClick();
        // "Close" hides the whole share view, not just the sliding panel.
        assertEquals(View.GONE, a.shareView.getVisibility());
    }

    @Test
    public void shareToAnAbsentAppSaysSoOtherwiseDownloadsFirstThenAsksToWait() {
        Videoload2Activity a = open(106, "Paper Orchard", "love", "Love", "482");
        // Each pair is a view id name and the app name used in that button's message.
        String[][] apps = {{"img_whatsapp", "WhatsApp"}, {"img_fb", "Facebook"}, {"img_insta", "InstaGram"}, {"img_fbmsg", "FBMessenger"}};
        for (String[] app : apps) {
            click(a, app[0]);
            // With no app installed, each button shows "<app> is not Installed" on screen.
            assertTrue(shows(a, app[1] + " is not Installed"));
        }
        // Only Facebook is installed, so tapping it gets past the installed check.
        install("com.facebook.katana");
        click(a, "img_fb");
        assertEquals("Video Share after Download", ShadowToast.getTextOfLatestToast());
        // The download id is read from the "DownloadIDS" preferences under "savedDownloadIds". The
        // value -1 is used if none was saved.
        DownloadManager.Request r = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(a.getSharedPreferences("DownloadIDS", 0).getLong("savedDownloadIds", -1));
        // The queued download fetches this video's file from the server.
        assertEquals(Uri.parse(MEDIA + "video/106.mp4"), shadowOf(r).getUri());
        assertEquals("Paper Orchard", shadowOf(r).getTitle());
        // The local path names the file after the video title, inside "Video Status".
        assertTrue(a.localFilePath.endsWith("/Video Status/Paper Orchard.mp4"));
        install("com.whatsapp");
        click(a, "img_whatsapp");
        // With a download already queued, WhatsApp asks the user to wait instead of starting a
        // second download.
        assertTrue(shows(a, "Please wait until video download"));
        // The message leaves the screen after a while.
        assertTrue(gone(a, "Please wait until video download"));
        // Recorded toasts are cleared before the general share button is tried.
        ShadowToast.reset();
        click(a, "img_sharevid");
        // The general share button gives the same wait message while the download is queued.
        assertTrue(shows(a, "Please wait until video download"));
    }

    @Test
    public void onceTheDownloadIsThereTheVideoIsSharedAsALocalFile() throws Exception {
        install("com.whatsapp");
        Videoload2Activity a = open(281, "Golden Hill", "nature", "Nature", "177");
        click(a, "img_whatsapp");
        assertEquals("Video Share after Download", ShadowToast.getTextOfLatestToast());
        // Writing a file at the download's path makes it exist, as it would once the download
        // manager had finished.
        Files.write(new File(a.localFilePath).toPath(), new byte[16]); // the download manager has finished
        Videoload2Activity b = open(281, "Golden Hill", "nature", "Nature", "177");
        // The reopened screen finds the file and turns its download button off.
        assertTrue(Host.idleUntil(() -> !b.downloadButton.isClickable(), 5000));
        click(b, "img_whatsapp");
        Intent sent = shadowOf(b).getNextStartedActivity();
        // The app's share now sends the local file directly to WhatsApp instead of downloading.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        click(b, "img_sharevid");
        // The general share wraps a video share in a chooser.
        Intent chooser = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", inner.getType());
        assertNotNull(inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void offlineShareSaysThereIsNoInternet() {
        // With no active network info, the device reads as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Videoload2Activity a = open(282, "Paper Path", "nature", "Nature", "107");
        // Instagram is installed so the tap gets past the installed check and reaches the
        // connectivity check.
        install("com.instagram.android");
        click(a, "img_insta");
        assertTrue(shows(a, "There is no Internet Connectivity"));
        assertTrue(gone(a, "There is no Internet Connectivity"));
        click(a, "img_sharevid");
        assertTrue(shows(a, "There is no Internet Connectivity"));
        a.playIcon.performClick();
        // Play reports being offline with a toast that uses different wording from the share
        // message.
        assertEquals("No Internet Connectivity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheSharePanelFirstThenLeavesAndRotateTurnsTheScreen() {
        Videoload2Activity a = open(283, "Velvet Kite", "nature", "Nature", "309");
        a.findViewById(R.id.mainshare).performClick();
        assertEquals(View.VISIBLE, a.shareView.getVisibility());
        // With the share panel open, the first back only closes it.
        a.onBackPressed();
        assertEquals(View.GONE, a.shareView.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // The second back leaves the screen.
        assertTrue(a.isFinishing());
        Videoload2Activity b = open(283, "Velvet Kite", "nature", "Nature", "309");
        withText(b.getWindow().getDecorView(), "Rotate").performClick();
        // "Rotate" asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, b.getRequestedOrientation());
        b.findViewById(R.id.back).performClick();
        assertTrue(b.isFinishing());
    }

    /**
     * Builds the intent under the extra names the screen reads, always with language "Hindi", and
     * pkid used both as an int extra and in the media URLs.
     */
    private static Videoload2Activity open(int pkid, String title, String alias, String category, String like) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Videoload2Activity.class)
                .putExtra("pkid", pkid).putExtra("title", title).putExtra("category", category).putExtra("language", "Hindi")
                .putExtra("aliasname", alias).putExtra("videofilename", MEDIA + "video/" + pkid + ".mp4")
                .putExtra("imagefilename", MEDIA + "img/" + pkid + ".png").putExtra("like", like);
        Videoload2Activity a = Robolectric.buildActivity(Videoload2Activity.class, i).setup().get();
        // Loading counts as over when related videos are shown, a toast appears, or the device is
        // offline. The result is not checked, so open returns either way.
        Host.idleUntil(() -> a.relatedRecycler.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null || !NetworkUtils.isOnline(a), 10000);
        return a;
    }

    private static void install(String pkg) {
        // A bare PackageInfo with just a name, so package lookups for that name find it.
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    private static void click(Activity a, String idName) {
        // Looks up the view by its id resource name, then lets the work from the click run.
        a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName())).performClick();
        Host.idleUntil(() -> true, 0);
    }

    private static boolean shows(Activity a, String text) {
        // Matches only whole texts that are on screen right now.
        return Host.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** Moves the clock on until the text has left the screen (a Snackbar stays a while, then slides out). */
    private static boolean gone(Activity a, String text) {
        // At most 100 steps of 100 ms, so the clock moves on no more than 10 seconds.
        for (int i = 0; i < 100 && shows(a, text); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return !shows(a, text);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null if
     * none does. contentEquals lets styled text match too.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * True if the favourites database holds a video with this pkid.
     */
    private static boolean favourite(Context c, int pkid) {
        for (VideoItem v : new VideoDatabase(c).getAllVideos()) if (v.getPkid() == pkid) return true;
        return false;
    }

    /**
     * Fetches the server's video list for the category. It returns the text from that video's
     * "{"pkid":N," up to, but not including, the next '}', which holds fields such as "like".
     */
    private static String serverVideo(String alias, int pkid) throws Exception {
        try (InputStream in = new URL("http://videostatus.example/admin_new/videostatus/api/getvideoes.php?aliasname=" + alias).openStream()) {
            String body = new String(in.readAllBytes());
            int at = body.indexOf("{\"pkid\":" + pkid + ",");
            return body.substring(at, body.indexOf('}', at));
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickRow(View list, int id, int n) {
        // The nth view with this id, counted in depth-first order.
        View v = views(list, id).get(n);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Collects every view with this id: the view itself first, then its children in order.
     */
    private static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), id));
        return out;
    }
}
