/*
 * Lists the videos of one category, shown with a banner ad and backed by a rewarded video ad.
 * onCreate initialises the ads SDK, binds the rewarded ad to this activity as its own listener and
 * starts loading one. It then reads the alias and category extras and calls initViews. initViews
 * loads the banner, sets up the toolbar and list, and when online calls loadVideos, which queues a
 * Volley GET keyed by the URL-encoded alias. Among the rewarded ad callbacks only the close event
 * acts, by loading a new ad, and the lifecycle methods forward pause, resume and destroy to that
 * ad.
 */
package com.garvivo.videostatusapp.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.MobileAds;

import app.listing.VideoAdapter2;
import app.model.VideoItem;
import app.util.NetworkUtils;
import app.videolist.BackClickListener2;
import app.videolist.CategoryAdListener;
import app.videolist.CategoryErrorListener;
import app.videolist.RefreshListener;
import app.videolist.RetryClickListener2;
import app.videolist.VideoListResponseListener2;

import com.google.android.gms.ads.AdView;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoCategoryActivity extends AppCompatActivity implements RewardedVideoAdListener
{

    public JSONObject responseJson;
    public JSONArray videoArray;
    /**
     * Non-null from the start, before any response is handled.
     */
    public ArrayList<VideoItem> categoryItems = new ArrayList<>();

    public VideoAdapter2 adapter;
    public RecyclerView videoList;

    public String alias = null;
    public String category = null;
    public JSONObject categoryJson;

    public FrameLayout internetLayout;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TextView tryAgainText;

    public Toolbar toolbar;
    public TextView titleText;
    public AdView adView;
    public RewardedVideoAd rewardAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);

        MobileAds.initialize(this,getString(R.string.appid));
        // The rewarded ad must exist and have its listener before loadRewardAd runs, or that call
        // would hit a null field.
        rewardAd=MobileAds.getRewardedVideoAdInstance(this);
        rewardAd.setRewardedVideoAdListener(this);
        loadRewardAd();


        //gety CategoryName
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // alias drives the request URL and category only the toolbar title; if extras are
            // missing, both stay null.
            alias = extras.getString("alias");
             category=extras.getString("category");
            Log.d("categoryalias","categoryname:-"+alias);
        }

        initViews();
    }
    public final void initViews() {

        // A second initialisation call, this time with a listener object that receives the
        // activity.
        MobileAds.initialize(this, new CategoryAdListener(this));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads independently of the video request and of the connectivity check below.
        adView.loadAd(adRequest);

        toolbar=findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        titleText=findViewById(R.id.txtTitle);

        // The title uses the category name, not the alias sent to the server.
        titleText.setText(category);

        progressBar=findViewById(R.id.progressCategory);
        internetLayout=findViewById(R.id.internetconnection_homefragment);
        swipeRefresh=findViewById(R.id.swipe_container_homevideo);
        videoList=findViewById(R.id.rv_home_video);
        tryAgainText=findViewById(R.id.tv_tryagain_data);

        LinearLayoutManager layoutManager=new LinearLayoutManager(VideoCategoryActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        videoList.setLayoutManager(layoutManager);

        // open internetconection
        if (NetworkUtils.isOnline(VideoCategoryActivity.this)){
            videoList.setVisibility(View.VISIBLE);
            internetLayout.setVisibility(View.GONE);
            loadVideos();
        }else {
            // Offline: the list is hidden, the no-connection layout is shown and no request is
            // sent.
            videoList.setVisibility(View.GONE);
            internetLayout.setVisibility(View.VISIBLE);
            NetworkUtils.showNoInternetDialog(VideoCategoryActivity.this);
        }

        // Attached in both branches, so refresh and retry work once the connection returns.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        tryAgainText.setOnClickListener(new RetryClickListener2(this));
    }

    /**
     * This and the other empty callbacks below are required by RewardedVideoAdListener and change
     * nothing on this screen.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded ad can be shown only once, so closing it triggers loading the next one.
        loadRewardAd();
    }

    public final void loadRewardAd() {
        // Each call requests a fresh ad for the unit id in the reward2 string resource.
        rewardAd.loadAd(getString(R.string.reward2), new AdRequest.Builder().build());
    }

    // Returns to the previous screen.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Fetches the videos for the selected category alias.
    public void loadVideos() {
        // The spinner is shown before the request is queued; this method never hides it.
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(
                Request.Method.GET,
                "http://videostatus.example/admin_new/videostatus/api/getvideoes.php?aliasname="+ Uri.encode(alias),
                new VideoListResponseListener2(this),
                new CategoryErrorListener(this)
        );
        // Queued on the shared application queue, which sets a 60 s timeout with one retry.
        My_Application.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity's own pause handling.
        rewardAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        rewardAd.resume(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the ad's hold on this activity before it is destroyed.
        rewardAd.destroy(this);
        super.onDestroy();
    }
}
