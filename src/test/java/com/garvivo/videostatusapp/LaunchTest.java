/*
 * Checks that the splash screen, after 300 ms of real time and one second of clock, has asked for
 * the dashboard, which Host.follow builds, and is finishing itself.
 */
package com.garvivo.videostatusapp;

import android.app.Activity;

import com.garvivo.videostatusapp.Activity.DashboardActivity;
import com.garvivo.videostatusapp.Activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensTheDashboardWhenNoAdFills() {
        ApiServer.start();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Host.settle(300, 1000);
        Activity next = Host.follow(splash);
        assertTrue(next instanceof DashboardActivity);
        assertTrue(splash.isFinishing());
    }
}
