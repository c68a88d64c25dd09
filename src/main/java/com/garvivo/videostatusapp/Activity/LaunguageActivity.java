/*
 * Shows a vertical list of videos for one language passed in through the launching intent.
 * onCreate reads the language, then initViews finds the views and puts the language in the toolbar
 * title. If the device is online, initViews calls loadVideos, which sends a Volley GET through the
 * application's shared queue. Views and data sit in public fields, and the response, error,
 * refresh, retry and back listeners are each built with this activity. initViews must run after
 * the language is read, because both the title and the request URL use it.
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

import app.listing.VideoAdapter2;
import app.model.VideoItem;
import app.util.NetworkUtils;
import app.videolist.BackClickListener;
import app.videolist.LanguageErrorListener;
import app.videolist.LanguageResponseListener;
import app.videolist.RetryClickListener;
import app.videolist.SwipeRefreshListener;

import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunguageActivity extends AppCompatActivity
{

    public JSONObject responseJson;
    public JSONArray videoArray;
    /**
     * Created with the activity, so the list exists before any response arrives.
     */
    public ArrayList<VideoItem> videoItems = new ArrayList<>();

    public VideoAdapter2 adapter;
    public RecyclerView videoList;

    public String alias = null;
    public String language = null;
    public JSONObject categoryJson;

    public FrameLayout internetLayout;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TextView tryAgainText;

    public Toolbar toolbar;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launguage);

        // get language name
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // The key is spelled "lunguage"; if it is absent, language stays null and the toolbar
            // title shows empty.
            language = extras.getString("lunguage");
            Log.d("categoryalias","categoryname:-"+language);
        }
        initViews();
    }
    public final void initViews() {

        toolbar=findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        titleText=findViewById(R.id.txtTitle);

        titleText.setText(language);

        progressBar=findViewById(R.id.progressCategory);
        internetLayout=findViewById(R.id.internetconnection_homefragment);
        swipeRefresh=findViewById(R.id.swipe_container_homevideo);
        videoList=findViewById(R.id.rv_home_video);
        tryAgainText=findViewById(R.id.tv_tryagain_data);

        // The layout manager is set before any request, so rows can be laid out once an adapter is
        // attached.
        LinearLayoutManager layoutManager=new LinearLayoutManager(LaunguageActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        videoList.setLayoutManager(layoutManager);

        // open internetconection
        if (NetworkUtils.isOnline(LaunguageActivity.this)){
            videoList.setVisibility(View.VISIBLE);
            internetLayout.setVisibility(View.GONE);
            loadVideos();
        }else {
            // Offline: the list is hidden, the no-connection layout is shown and no request is
            // sent.
            videoList.setVisibility(View.GONE);
            internetLayout.setVisibility(View.VISIBLE);
            NetworkUtils.showNoInternetDialog(LaunguageActivity.this);
        }

        // Both listeners are attached in either branch, so the user can refresh or retry after the
        // connection returns.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        tryAgainText.setOnClickListener(new RetryClickListener(this));
    }

    // Returns to the previous screen.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true tells the toolbar that the up action was handled.
        return true;
    }

    // Fetches the videos for the selected language.
    public void loadVideos() {
        // The spinner is shown before the request is queued; this method never hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The response and error listeners receive this activity to fill or reset its views.
        StringRequest request = new StringRequest(
                Request.Method.GET,
                "http://videostatus.example/admin_new/videostatus/api/getvideoes_language.php?language="+Uri.encode(language),
                new LanguageResponseListener(this),
                new LanguageErrorListener(this)
        );

        // getInstance returns the Application stored in its onCreate, which runs before any
        // activity, and the queue applies the shared retry policy.
        My_Application.getInstance().addToRequestQueue(request);
        // adding the request to the volley request queue

    }

}
