package app.videolist;

import android.util.Log;

import com.garvivo.videostatusapp.Activity.SplashScreenActivity;

public class SplashAdListener extends c.e.b.b.a.b_2 {

    public final SplashScreenActivity activity;

    public SplashAdListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.goToDashboard();
        activity.finish();
    }

    @Override
    public void a(int errorCode) {
        Log.e("onAdFailedToLoad", "onAdFailedToLoad");
        if (activity.interstitialLoaded) {
            activity.goToDashboardAndFinish();
        }
    }

    @Override
    public void c() {
        super.c();
        Log.e("onAdLeftApplication", "onAdLeftApplication");
    }

    @Override
    public void d() {
        Log.e("onAdLoaded", "out");
        if (!activity.interstitialAd.b() || !activity.interstitialLoaded) {
        } else {
            Log.e("onAdLoaded", "onAdLoaded");
            activity.interstitialLoaded = false;
            activity.interstitialAd.c();
        }
    }

    @Override
    public void e() {
        super.e();
    }
}
