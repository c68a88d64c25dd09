/*
 * Shows the portrait videos of one category in a two-column grid. onCreate reads the "alias" and
 * "category" extras and uses the category as the title. Only when NetworkUtils reports the device
 * online does it send one GET for that alias through the shared Volley queue; offline, it shows
 * the no-internet dialog and loads nothing. The response and error listeners receive the activity,
 * and the grid adapter and JSON fields are public and left unassigned here.
 */
package com.garvivo.videostatusapp.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.videolist.VideoListResponseListener;
import app.videolist.VideoListErrorListener;
import app.videolist.FullVideoListBackListener;
import app.listing.PortraitVideoAdapter;
import app.util.NetworkUtils;
import app.model.VideoItem;

import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FullVideoListActivity extends AppCompatActivity {

    public String aliasName;
    public RecyclerView videoRecycler;
    public PortraitVideoAdapter gridAdapter;
    public RelativeLayout loadingLayout;
    public ArrayList<VideoItem> videoList;
    public JSONArray videoArray;
    public JSONObject responseJson;
    public JSONObject itemJson;
    public TextView titleText;
    public Toolbar toolbar;
    public String categoryName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video_list);
        Bundle extras = getIntent().getExtras();
        // Without extras, both names stay null, so the title is blank and the request carries the
        // text null as the alias.
        if (extras != null)
        {
            aliasName = extras.getString("alias");
            categoryName = extras.getString("category");
            Log.d("categoryalias","categoryname:-"+ aliasName);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        // The toolbar's back arrow is handled by FullVideoListBackListener, which holds the
        // activity.
        toolbar.setNavigationOnClickListener(new FullVideoListBackListener(FullVideoListActivity.this));
        loadingLayout=(RelativeLayout)findViewById(R.id.rl_fullscreen);
        videoRecycler = (RecyclerView) findViewById(R.id.recyclerViewfullvideo);
        titleText = (TextView) findViewById(R.id.txtTitle);
        titleText.setText(categoryName);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(FullVideoListActivity.this, 2);

        videoRecycler.setLayoutManager(gridLayoutManager);


        /** Checking the network connectivity of the user **/
        if (NetworkUtils.isOnline(FullVideoListActivity.this))
        {
            /** If there is a internet provided the It will call load video function **/
            loadVideos();
        }
        else
        {
            /** If there is no internet show the no internet alert dialogbox **/
            NetworkUtils.showNoInternetDialog(FullVideoListActivity.this);
        }
    }

    /**
     * Loads the portrait videos of the selected category alias from the API
     **/
    public void loadVideos()
    {

        // The loading overlay is shown here but never hidden in this class, so hiding it is left
        // to the listeners.
        loadingLayout.setVisibility(View.VISIBLE);
        // The alias is appended without encoding: for example, alias love makes the query end in
        // aliasname=love.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                " http://api.example/admin_new/videostatus/api/get_category_alias_portrait_videos.php?aliasname=" + aliasName,
                new VideoListResponseListener(FullVideoListActivity.this),
                new VideoListErrorListener(FullVideoListActivity.this));

        // Adding request to the request queue
        My_Application.getInstance().addToRequestQueue(stringRequest);

    }

}
