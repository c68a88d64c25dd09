/*
 * Launches the app's launcher activity as Android would, then follows each activity it starts for
 * up to 20 rounds. At the end it prints the texts on the last screen and saves a screenshot of it.
 * The activity is picked by the "activity" system property, and the first launcher found is used
 * when that property is empty or matches no launcher.
 */
package com.garvivo.videostatusapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import apiserver.ApiServer;

/**
 * The start: launches a launcher activity of the manifest under Robolectric, with the stand-in web API,
 * runs the main looper while the app moves on, then prints the shown texts and saves a screenshot.
 * mvn -q test -Dtest=StartApp [-Dactivity=MainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiServer.start();
        // Matches only launcher activities of this app's own package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String wanted = System.getProperty("activity", "");
        String name = null;
        for (ResolveInfo r : launchers) {
            // The first launcher is taken at once. A later one replaces it only when a name was
            // asked for and that launcher's class name ends with "." plus that name, so a bare
            // "MainActivity" matches "com.garvivo.videostatusapp.MainActivity".
            if (name == null || (!wanted.isEmpty() && r.activityInfo.name.endsWith("." + wanted))) name = r.activityInfo.name;
        }
        System.out.println("Starting " + name);
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        // The chosen class is loaded by name, which is why the cast needs the unchecked warning
        // suppressed.
        Activity shown = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), main).setup().get();
        // At most 20 hops. Each round settles first, so an activity started after a delay is still
        // seen before Host.follow is asked for the next one.
        for (int round = 0; round < 20; round++) {
            Host.settle(1500, 6000);
            Activity next = Host.follow(shown);
            // Host.follow returning null means the shown activity started nothing, which ends the
            // loop early.
            if (next == null) break;
            System.out.println(shown.getClass().getSimpleName() + " started " + next.getClass().getSimpleName());
            shown = next;
        }
        // A last settle lets the final screen finish loading before its texts are read.
        Host.settle(1500, 6000);
        System.out.println("Showing " + shown.getClass().getSimpleName() + ":");
        for (String t : Host.texts(shown.getWindow().getDecorView())) System.out.println("  " + t);
        // One file per activity class under target, so a later run for the same activity
        // overwrites the earlier shot.
        File shot = new File("target/screenshot-" + shown.getClass().getSimpleName() + ".png");
        Host.screenshot(shown, shot.getPath());
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
