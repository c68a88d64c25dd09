/*
 * Drives the portrait video screen under Robolectric against a local API server started before
 * each test, with storage write permission granted unless a test denies it. Most tests open the
 * screen directly through open(), and one reaches it by clicking a row of the video list. User
 * actions are simulated with performClick, and each test then checks what shows: text in the
 * window through shown(), toasts, download requests recorded by the DownloadManager shadow,
 * started intents and permission requests. clickOnItsAndroid wraps the clicks that build a
 * download request so they run as on SDK 28.
 */
package com.garvivo.videostatusapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.garvivo.videostatusapp.Activity.FullVideoListActivity;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The portrait video screen: play, download, share, back and its permission request. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewerTest {
    private static final String MEDIA = "http://videostatus.example/admin_new/videostatus/media/";
    private static final String VIDEO = MEDIA + "video/107.mp4";
    private static final String OFFLINE = "There is no Internet Connectivity";

    @Before
    public void server() throws ClassNotFoundException {
        ApiServer.start();
        Host.freshSnackbarQueue();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Follows the list-to-screen path, then checks that the player gives way to the fetched
     * thumbnail once playback completes.
     */
    @Test
    public void playsTheRowsVideoThenShowsItsThumbnailToPlayAgain() {
        Activity list = Robolectric.buildActivity(FullVideoListActivity.class,
                new Intent().putExtra("alias", "love").putExtra("category", "Love")).setup().get();
        // Waits up to 10 s for the list to load and bind its first row.
        assertTrue(Host.idleUntil(() -> list.findViewById(R.id.txtTitlePortraitVideo) != null, 10000));
        TextView rowTitle = list.findViewById(R.id.txtTitlePortraitVideo);
        View row = rowTitle;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        FullVideoViewActivity a = (FullVideoViewActivity) Host.follow(list);
        // The screen's title must match the row that was clicked, which shows the row's data
        // travelled in the intent.
        assertEquals(rowTitle.getText().toString(), ((TextView) a.findViewById(R.id.tv_status_name)).getText().toString());
        VideoView player = a.findViewById(R.id.video_view);
        ImageView thumbnail = a.findViewById(R.id.imageViewThumbDetails);
        assertTrue(Host.idleUntil(player::isPlaying, 10000));
        // VideoView posts its completion PLAY_TIME_MS after playing starts, so the completion
        // listener has run once this time has passed.
        Host.settle(0, VideoView.PLAY_TIME_MS);
        assertTrue(thumbnail.isShown() && a.findViewById(R.id.imgPlayIco).isShown() && !player.isShown());
        assertTrue(Host.idleUntil(() -> shadowOf(thumbnail.getDrawable()).getCreatedFromResId() == -1, 10000)); // the fetched image
        a.findViewById(R.id.imgPlayIco).performClick();
        assertTrue(Host.idleUntil(player::isPlaying, 10000));
        assertTrue(player.isShown() && !thumbnail.isShown());
    }

    /**
     * The missing file makes VideoView's HTTP check get a status of 400 or more, which reports an
     * error instead of prepared.
     */
    @Test
    public void aVideoThatFailsShowsThePlayIconWhichSaysOffline() {
        FullVideoViewActivity a = open(MEDIA + "video/999999.mp4"); // not on the server
        assertTrue(Host.idleUntil(() -> a.findViewById(R.id.imgPlayIco).isShown(), 10000));
        assertTrue(a.findViewById(R.id.imageViewThumbDetails).isShown());
        // Going offline only after the failure means the toast comes from the play icon's own
        // connectivity check, not from the load.
        offline();
        a.findViewById(R.id.imgPlayIco).performClick();
        assertEquals("No Internet Connectivity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadEnqueuesTheVideoUnderItsTitleOnce() {
        FullVideoViewActivity a = open(VIDEO);
        clickOnItsAndroid(a.findViewById(R.id.imgDownloadAction));
        assertTrue(shown(a, "Download Started", true));
        // The enqueued id is read back from the app's preferences; the default -1 would match no
        // request.
        long id = a.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE).getLong("savedDownloadIds", -1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads(a).getRequest(id));
        assertEquals(VIDEO, request.getUri().toString());
        // The file name comes from the "title" extra that open() passes.
        assertTrue(request.getDestination().getPath().endsWith("/Video Status/Wild River.mp4"));
        // A second click must not enqueue again: the count stays 1.
        a.findViewById(R.id.imgDownloadAction).performClick();
        assertTrue(shown(a, "Already Downloaded", true));
        assertEquals(1, downloads(a).getRequestCount());
    }

    @Test
    public void offlineDownloadAndShareSayThereIsNoInternet() {
        offline();
        FullVideoViewActivity a = open(VIDEO);
        a.findViewById(R.id.imgDownloadAction).performClick();
        // The first Snackbar must slide out before sharing. Otherwise the check after the share
        // click would see the stale message instead of a new one.
        assertTrue(shown(a, OFFLINE, true));
        assertTrue(shown(a, OFFLINE, false));
        a.findViewById(R.id.imgShareAction).performClick();
        assertTrue(shown(a, OFFLINE, true));
        assertEquals(0, downloads(a).getRequestCount());
    }

    @Test
    @Config(shadows = MediaScanner.class)
    public void shareDownloadsFirstThenSharesTheFileThroughAChooser() {
        // Nothing is on disk at first, so the first share click enqueues a download, and only the
        // second click sends the file.
        FullVideoViewActivity a = open(VIDEO);
        clickOnItsAndroid(a.findViewById(R.id.imgShareAction));
        assertEquals("Video Share after Download", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads(a).getRequestCount());
        a.findViewById(R.id.imgShareAction).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        // The stream is the content URI of the path the screen stored after downloading, not the
        // remote URL.
        assertEquals(MediaScanner.uriOf(a.localFilePath), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(a.localFilePath.endsWith("/Video Status/Wild River.mp4"));
    }

    @Test
    public void backStopsThePlayerAndLeaves() {
        FullVideoViewActivity a = open(VIDEO);
        VideoView player = a.findViewById(R.id.video_view);
        assertTrue(Host.idleUntil(player::isPlaying, 10000));
        a.findViewById(R.id.img_back).performClick();
        assertFalse(player.isPlaying());
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadAsksForPermissionsAndAsksAgainFromTheRationale() {
        // Withdraws the permission that the @Before method granted, so the click must ask for
        // permissions first.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FullVideoViewActivity a = open(VIDEO);
        clickOnItsAndroid(a.findViewById(R.id.imgDownloadAction));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(200, asked.requestCode);
        assertEquals(4, asked.requestedPermissions.length);
        assertEquals(0, downloads(a).getRequestCount()); // the download waits for the storage permission
        // With a rationale flagged and the first result denied (-1 is PERMISSION_DENIED, 0 is
        // PERMISSION_GRANTED), the screen shows its explanation dialog instead of giving up.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        a.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{-1, 0, 0, 0});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access to all the permissions", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is already true with no time allowed; it serves to let the dialog
        // click's follow-up work run before the next check.
        Host.idleUntil(() -> true, 0);
        // A different request object proves the permissions were asked for again.
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());
        a.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{0, 0, 0, 0});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    /** The screen as the portrait rows open it, for one video of the stand-in server. */
    private static FullVideoViewActivity open(String videoUrl) {
        // The extras the screen reads. "title" is also the download's file name, which the tests
        // expect as "Wild River.mp4".
        Intent intent = new Intent().putExtra("alias", "love").putExtra("category", "Love").putExtra("title", "Wild River")
                .putExtra("videourl", videoUrl).putExtra("imageurl", MEDIA + "img/107.png");
        return Robolectric.buildActivity(FullVideoViewActivity.class, intent).setup().get();
    }

    private static void offline() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // With a null active network, ConnectivityManager reports no connection for the whole
        // application, so every later check in the test sees it offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static ShadowDownloadManager downloads(Activity a) {
        return shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Whether the text comes to be shown (or, wanted false, gone) within 5 s of the clock: a Snackbar is posted, slides in, waits, slides out. */
    private static boolean shown(Activity a, String text, boolean wanted) {
        // At most 50 steps of 100 ms, stopping as soon as the text's presence matches wanted. With
        // wanted false on a Snackbar that is still shown, the steps run until it slides out.
        for (int i = 0; i < 50 && Host.texts(a.getWindow().getDecorView()).contains(text) != wanted; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Checked once more because the loop can also end by running out of steps.
        return Host.texts(a.getWindow().getDecorView()).contains(text) == wanted;
    }

    /**
     * Robolectric's DownloadManager.Request refuses a non-standard public folder from SDK 29 on, as the download
     * provider does for apps with scoped storage; this app targets 27 (legacy storage), where "Video Status" is
     * made and used: the click runs as on that Android.
     */
    private static void clickOnItsAndroid(View view) {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            view.performClick();
        } finally {
            // Restored in finally so the rest of the test sees the real SDK level even if the
            // click throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
