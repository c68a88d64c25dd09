/*
 * Full-screen splash that requests an interstitial ad as soon as it is created and hands further
 * ad events to a SplashAdListener built with this activity. Either dashboard method hides the
 * progress bar, clears interstitialLoaded and starts DashboardActivity. Only
 * goToDashboardAndFinish also closes the splash, so Back cannot return to it.
 */
package com.garvivo.videostatusapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.videolist.SplashAdListener;

import com.garvivo.videostatusapp.R;

public class SplashScreenActivity extends AppCompatActivity
{

    public InterstitialAd interstitialAd;
    public boolean interstitialLoaded;
    public ProgressBar progressBar;
    public boolean launched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        progressBar=findViewById(R.id.progress);
        loadInterstitialAd();

    }


    public void goToDashboard(){
        progressBar.setVisibility(View.GONE);
        interstitialLoaded = false;
        Intent intent = new Intent(SplashScreenActivity.this, DashboardActivity.class);
        startActivity(intent);
    }

    public void goToDashboardAndFinish() {
        progressBar.setVisibility(View.GONE);
        interstitialLoaded = false;
        startActivity(new Intent(SplashScreenActivity.this, DashboardActivity.class));
        finish();
    }

    public void loadInterstitialAd(){

        // A new InterstitialAd is created on every call, replacing any earlier one.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.splash_interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Set once the load is requested, not when the ad has arrived.
        interstitialLoaded = true;
        interstitialAd.setAdListener(new SplashAdListener(this));

    }
}
