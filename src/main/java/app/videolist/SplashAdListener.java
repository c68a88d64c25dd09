/*
 * Drives the splash screen's interstitial ad, and the activity's interstitialLoaded flag lets the
 * ad be shown at most once. Closing the ad leads to the dashboard, and so does a load failure
 * while the flag is still set.
 */
package app.videolist;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import com.garvivo.videostatusapp.Activity.SplashScreenActivity;

public class SplashAdListener extends AdListener {

    public final SplashScreenActivity activity;

    public SplashAdListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.goToDashboard();
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("onAdFailedToLoad", "onAdFailedToLoad");
        if (activity.interstitialLoaded) {
            activity.goToDashboardAndFinish();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.e("onAdLeftApplication", "onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        Log.e("onAdLoaded", "out");
        // The ad is shown only when the SDK reports it loaded and the flag is set. Clearing the
        // flag before show stops a later load callback from showing it again.
        if (!activity.interstitialAd.isLoaded() || !activity.interstitialLoaded) {
        } else {
            Log.e("onAdLoaded", "onAdLoaded");
            activity.interstitialLoaded = false;
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
