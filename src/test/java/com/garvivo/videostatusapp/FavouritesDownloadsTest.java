/*
 * Tests the favourites and downloaded-videos screens that the dashboard drawer leads to, with the
 * API server started before each test. One test likes a video on the video screen and then finds
 * it in the Likes list. Another writes video files into the external download folder, then lists,
 * opens and deletes them one by one, and a third checks both screens when empty. fromDrawer
 * reaches a screen as a person would: it opens the drawer by drawing frames until the drawer is
 * open, and Host.follow builds the screen from the intent the tap recorded.
 */
package com.garvivo.videostatusapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.Activity.DownloadedActivity;
import com.garvivo.videostatusapp.Activity.FavouriteActivity;
import com.garvivo.videostatusapp.Activity.Videoload2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's Likes (favourites) and Settings (downloaded videos) screens. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesDownloadsTest {
    /**
     * The downloads screen's empty-folder text; two tests look for it in the shown texts.
     */
    private static final String NONE_DOWNLOADED = "You have not Download any video";

    @Before
    public void server() {
        // Needed because fromDrawer builds a dashboard, which requests its data during setup.
        ApiServer.start();
    }

    @Test
    public void likesListTheVideosLikedOnTheVideoScreenAndOpenThem() {
        // The extras a list screen sends when it opens a video. Tapping the like control on the
        // screen built from them is what puts this video where the Likes screen finds it.
        Intent video = new Intent().putExtra("pkid", 301).putExtra("title", "Green Bridge").putExtra("category", "Dance")
                .putExtra("language", "Punjabi").putExtra("aliasname", "dance").putExtra("like", "103")
                .putExtra("videofilename", "http://videostatus.example/admin_new/videostatus/media/video/301.mp4")
                .putExtra("imagefilename", "http://videostatus.example/admin_new/videostatus/media/img/301.png");
        Robolectric.buildActivity(Videoload2Activity.class, video).setup().get().findViewById(R.id.img_like).performClick();
        FavouriteActivity likes = (FavouriteActivity) fromDrawer(R.id.clLikes);
        assertTrue(Host.texts(likes.favouriteRecycler).containsAll(Arrays.asList("Green Bridge", "Dance", "Punjabi")));
        // Walks up from the title to the first ancestor with a click listener, the row itself;
        // performClick on the title alone would not reach the row's listener.
        View row = likes.findViewById(R.id.txtVideoTitle);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Activity opened = Host.follow(likes);
        assertTrue(opened instanceof Videoload2Activity);
        // The opened screen holds the liked id, 301, so the Likes row passes the stored pkid on.
        assertEquals(301, ((Videoload2Activity) opened).pkid);
        assertTrue(Host.texts(opened.getWindow().getDecorView()).contains("Green Bridge"));
        navigationButton(likes.toolbar).performClick();
        assertTrue(likes.isFinishing());
    }

    @Test
    public void downloadsListTheSavedVideosByTitleToPlayOrDelete() throws IOException {
        // The videos go in a folder named Video Status on external storage, where the downloads
        // screen reads them.
        File folder = new File(Environment.getExternalStorageDirectory(), "Video Status");
        File river = save(folder, "Wild River"), sky = save(folder, "Blue Sky");
        DownloadedActivity downloads = (DownloadedActivity) fromDrawer(R.id.clSettings);
        assertTrue(Host.idleUntil(() -> downloads.downloadedAdapter.getItemCount() == 2, 5000));
        List<String> texts = Host.texts(downloads.recyclerVideo);
        // Blue Sky is listed above Wild River even though it was saved after it.
        assertTrue(texts.indexOf("Blue Sky") >= 0 && texts.indexOf("Wild River") > texts.indexOf("Blue Sky"));
        assertFalse(downloads.messageText.isShown());
        // findViewById returns the first match in tree order, the top row, Blue Sky; its thumbnail
        // opens the video screen with that file's absolute path.
        downloads.findViewById(R.id.imgThumbVideo).performClick();
        Activity opened = Host.follow(downloads);
        assertTrue(opened instanceof Videoload2Activity);
        assertEquals(sky.getAbsolutePath(), ((Videoload2Activity) opened).videoFileName);
        assertTrue(Host.texts(opened.getWindow().getDecorView()).contains("Blue Sky"));
        downloads.findViewById(R.id.delete_linear).performClick();
        // A condition that is already true with no time runs the main looper once, enough for the
        // deletion to show in the list.
        Host.idleUntil(() -> true, 0);
        assertFalse(sky.exists());
        assertTrue(river.exists());
        // Only Wild River's row is left, showing its title and its Delete label.
        assertEquals(Arrays.asList("Wild River", "Delete"), Host.texts(downloads.recyclerVideo));
        downloads.findViewById(R.id.delete_linear).performClick();
        Host.idleUntil(() -> true, 0);
        assertFalse(river.exists());
        // Deleting the last file brings back the empty-folder text.
        assertTrue(Host.texts(downloads.getWindow().getDecorView()).contains(NONE_DOWNLOADED));
        downloads.findViewById(R.id.home).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(downloads).getNextStartedActivity().getComponent().getClassName());
        downloads.findViewById(R.id.back).performClick();
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void emptyLikesShowNoRowAndEmptyDownloadsSaySo() {
        FavouriteActivity likes = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        assertEquals(0, likes.favouriteRecycler.getAdapter().getItemCount());
        // Built directly with a txt extra rather than from the drawer; the empty text appears once
        // the folder has been read, so the test runs the looper for up to five seconds.
        DownloadedActivity downloads = Robolectric.buildActivity(DownloadedActivity.class,
                new Intent().putExtra("txt", "Downloads")).setup().get();
        assertTrue(Host.idleUntil(() -> Host.texts(downloads.getWindow().getDecorView()).contains(NONE_DOWNLOADED), 5000));
    }

    /** Opens the dashboard, opens its drawer with the toolbar's toggle and taps the given drawer row; returns the screen it opened. */
    private static Activity fromDrawer(int row) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The toolbar's navigation button is the drawer toggle.
        navigationButton(dashboard.findViewById(R.id.toolbar)).performClick();
        // the drawer slides on as frames are drawn, which Robolectric does not do by itself
        for (int i = 0; i < 50 && !dashboard.drawerLayout.isDrawerOpen(Gravity.START); i++) {
            // Each pass draws the window once and moves the clock by one 16 ms frame, for at most
            // 50 frames.
            dashboard.getWindow().getDecorView().draw(new Canvas());
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // Checks that the drawer is fully open and the row shown before tapping, so the tap is the
        // one a person could make.
        assertTrue(dashboard.findViewById(row).isShown() && dashboard.drawerLayout.isDrawerOpen(Gravity.START));
        dashboard.findViewById(row).performClick();
        return Host.follow(dashboard);
    }

    /** A video file as the download manager leaves it in the app's download folder. */
    private static File save(File folder, String title) throws IOException {
        // Called for every file; mkdirs simply returns false when the folder already exists.
        folder.mkdirs();
        File file = new File(folder, title + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1024 zero bytes; the test relies only on the file's name and existence.
            out.write(new byte[1024]);
        }
        return file;
    }

    /**
     * Returns the toolbar's first ImageButton child, its navigation button, and fails the test
     * when there is none.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }
}
