package com.garvivo.videostatusapp.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import app.listing.VideoAdapter;
import app.videolist.FavouriteAdListener;
import app.videolist.FavouriteBackClickListener;
import app.model.VideoItem;
import app.util.VideoDatabase;

import com.google.android.gms.ads.AdView;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the favourite videos stored in VideoDatabase in a vertical list, with a banner ad.
 */
public class FavouriteActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView favouriteRecycler;
    /**
     * This empty list is replaced by the database result before the adapter is made, so the
     * adapter gets that result.
     */
    public List<VideoItem> favouriteList = new ArrayList<>();
    public RelativeLayout noFavouriteLayout;
    public VideoDatabase favouriteStorage;
    public VideoAdapter favouriteAdapter;
    public AdView bannerAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        /** Requires that Ads must be initialized **/
        MobileAds.initialize(this, new FavouriteAdListener(this));

        /** Finding the banner ad view in the layout **/
        bannerAd = (AdView) findViewById(R.id.adView);

        /** Requesting for banner **/
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested right after initialize is called, without waiting for its listener.
        bannerAd.loadAd(adRequest);

        /**Custom Toolbar **/
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        /** Set the Navigation Icon **/
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);

        /** Set the Onclick atction for navigation Icon **/
        toolbar.setNavigationOnClickListener(new FavouriteBackClickListener(this));

        /** Creating the favourite video storage **/
        favouriteStorage = new VideoDatabase(this);

        /** Requesting for no data layout**/
        noFavouriteLayout = (RelativeLayout) findViewById(R.id.rv_no_favourite_data);

        /** Requesting for recyclerview **/
        favouriteRecycler = (RecyclerView) findViewById(R.id.recylcer_favourite);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FavouriteActivity.this);
        favouriteRecycler.setLayoutManager(linearLayoutManager);

        /** Getting all the favourite videos list in database**/
        favouriteList = favouriteStorage.getAllVideos();

        /** Setting the Favourite Adapter **/
        favouriteAdapter = new VideoAdapter(favouriteRecycler, favouriteList, FavouriteActivity.this);
        favouriteRecycler.setAdapter(favouriteAdapter);
        // Logs the whole list through its toString.
        Log.d("favouriteVideoArrayList","favouriteVideoArrayList"+favouriteList);
    }
}
