/*
 * Shows the videos saved under the "Video Status" folder of external storage in a horizontal list.
 * onCreate sets the header title from the "txt" extra, wires the back and home buttons to listener
 * objects, and builds a VideoAdapter over downloadedVideos before it starts loading. Loading runs
 * in DownloadedLoadTask, which receives the activity and can reach its public fields. onRefresh
 * tells the adapter that the list changed.
 */
package com.garvivo.videostatusapp.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.videolist.VideoAdapter;
import app.videolist.DatabaseHelper;
import app.model.VideoItem;
import app.videolist.DownloadedClickListener;
import app.videolist.DownloadedItemClickListener;
import app.videolist.DownloadedListener;
import app.videolist.DownloadedLoadTask;

import com.garvivo.videostatusapp.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadedActivity extends AppCompatActivity {

    public TextView messageText;
    /**
     * This is the same folder that FullVideoViewActivity downloads into.
     */
    public File videoDirectory;
    /**
     * The adapter is built over this list instance, so items added to it appear after onRefresh.
     */
    public ArrayList<VideoItem> downloadedVideos = new ArrayList<>();
    public VideoAdapter downloadedAdapter;
    public DatabaseHelper databaseHelper;
    public RecyclerView recyclerVideo;

    public void onHomeClick(View view) {
        this.startActivity(new Intent(this.getApplicationContext(), DashboardActivity.class));
    }

    public void onBackClick(View view) {
    }

    public void onBackPressedClick(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        ((TextView) findViewById(R.id.headertitle)).setText(getIntent().getStringExtra("txt"));
        videoDirectory = new File(Environment
                .getExternalStorageDirectory().getAbsolutePath(), "/Video Status");
        databaseHelper = new DatabaseHelper(this);
        findViewById(R.id.back).setOnClickListener(new DownloadedClickListener(this));
        ((ImageView) findViewById(R.id.img)).setImageResource(R.drawable.nav_download);
        findViewById(R.id.home).setOnClickListener(new DownloadedItemClickListener(this));
        messageText = (TextView) findViewById(R.id.txtMessageFragmentDownload);
        recyclerVideo = (RecyclerView) findViewById(R.id.recyclerViewVideo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVideo.setHasFixedSize(false);
        recyclerVideo.setLayoutManager(linearLayoutManager);
        recyclerVideo.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        downloadedAdapter = new VideoAdapter(this, downloadedVideos);
        loadDownloadedVideos();
        recyclerVideo.setAdapter(downloadedAdapter);
        downloadedAdapter.setItemListener(new DownloadedListener(DownloadedActivity.this));
        // Intents that the adapter asks to start are passed to this activity's startActivity.
        downloadedAdapter.intentListener = this::startActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onRefresh() {
        // Only notifies the adapter; it does not reload anything from storage.
        downloadedAdapter.notifyDataSetChanged();
    }

    @SuppressLint({"WrongConstant", "StaticFieldLeak"})
    public final void loadDownloadedVideos() {
        messageText.setVisibility(View.GONE);
        // Cleared before the task starts, so items from an earlier load are dropped.
        downloadedVideos.clear();
        // Runs asynchronously, so the method returns before any videos are loaded.
        new DownloadedLoadTask(DownloadedActivity.this).execute();
    }
}
