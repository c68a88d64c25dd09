/*
 * Shows one video item passed in through intent extras, plays it from a saved copy or by
 * streaming, and offers sharing to a fixed app, sharing through a chooser, and downloading.
 * onCreate reads the extras, then initViews binds the views, sets the like button from the
 * favourites database, looks for an existing title.mp4 in the "Video Status" folder and requests
 * related videos. The main shared state is localFilePath. Once it is set, share and play use the
 * file; while it is null, a share click records a pending marker in beaconStore and queues a
 * DownloadManager download first. Rewarded ads gate the back and download actions and are reloaded
 * whenever one closes.
 */
package com.garvivo.videostatusapp.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.MobileAds;
import app.videolist.DownloadCompleteTask;
import app.videolist.CustomProgressDialog;
import app.videolist.PrefKey;
import app.videolist.PrefHelper;
import app.videolist.BeaconStore;
import app.videolist.LikeButtonListener;
import app.videolist.VideoLoad2ResponseListener;
import app.videolist.VideoLoad2ErrorListener;
import app.videolist.VideoLoad2AdClosedListener;
import app.videolist.VideoLoad2AdLoadedListener;
import app.videolist.VideoLoad2ScanListener;
import app.videolist.VideoLoad2ScanPathListener;
import app.videolist.PermissionRationaleListener;
import app.videolist.VideoLoad2ClickListener;
import app.videolist.VideoLoad2SlideHandler;
import app.videolist.VideoLoad2DelayThread;
import app.videolist.VideoLoad2ShareClickListener;
import app.videolist.VideoLoad2BackClickListener;
import app.videolist.VideoLoad2PlayClickListener;
import app.videolist.VideoLoad2ExceptionListener;
import app.videolist.VideoLoad2RefreshListener;
import app.listing.GridVideoAdapter2;
import app.util.NetworkUtils;
import app.model.VideoItem;
import app.util.VideoDatabase;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.garvivo.videostatusapp.R;
import com.varunest.sparkbutton.SparkButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the social, share and download buttons, and as the listener
 * for both the back and the download rewarded ads.
 */
public class Videoload2Activity extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {
    public static final char[] SUFFIXES = new char[]{'K', 'M'};
    public static final boolean assertionsDisabled = (!Videoload2Activity.class.desiredAssertionStatus());
    /**
     * Static so other classes can reach the player as Videoload2Activity.videoView; initViews
     * rebinds it on each creation and the exit paths release it.
     */
    @SuppressLint("StaticFieldLeak")
    public static VideoView videoView = null;
    public AdView adView;
    public BeaconStore beaconStore;
    public CardView cardView;
    public LinearLayout dialogLayout;
    public ImageView downloadButton;
    public CustomProgressDialog customProgressDialog;
    public ArrayList<VideoItem> downloadedVideos = new ArrayList<>();
    public ArrayList<VideoItem> videoItems;
    public LinearLayout favoriteLayout;
    public SparkButton likeButton;
    /**
     * Thumbnail source from the "imagefilename" extra; it is loaded with Glide and also parsed as
     * a URI.
     */
    public String imageFileName;
    /**
     * Video id from the "pkid" extra; it is compared with each favourite's getPkid to set the like
     * button's starting state.
     */
    public int pkid;


    public String language;

    /**
     * Path of a saved copy of this video, or null when none is known. initViews sets it when
     * title.mp4 already exists, downloadVideo sets it as soon as a download is queued, and both
     * exit paths reset it to null.
     */
    public String localFilePath = null;
    public VideoDatabase videoDatabase;
    /**
     * Holds the address from the "videofilename" extra; onPlayClick parses it as a URI for
     * streaming and both download paths pass it on as the source URL.
     */
    public String videoFileName;
    /**
     * Shown instead of leaving the screen whenever it is loaded, in both onBackPressed and
     * onBackButtonClick.
     */
    public RewardedVideoAd backRewardedAd;
    /**
     * Shown instead of starting DownloadVideoTask when it is loaded at the time the download
     * button is clicked.
     */
    public RewardedVideoAd downloadRewardedAd;

    public String videoTitle;

    public RewardedVideoAd playRewardedAd;
    /**
     * Used as display text, as the base of the saved file name (title + ".mp4"), and through
     * beaconId as the pending-download key.
     */
    public String title;

    public TextView titleText;
    public RecyclerView relatedRecycler;
    /**
     * Shown as-is in categoryText.
     */
    public String category;
    public TextView categoryText;
    public LinearLayout shareLayout;
    public ProgressDialog progressDialog;
    /**
     * Kept as text and shown unchanged; it defaults to "0" when the extra is missing.
     */
    public String likeCount;
    public TextView likeCountText;

    /**
     * Share panel; onShareClick opens it, and onCloseShareClick and onBackPressed hide it.
     */
    public RelativeLayout shareView;


    /**
     * Downloads the video on a background thread behind a spinner dialog, writing straight into
     * the "Video Status" folder instead of using DownloadManager. No pending marker is recorded on
     * this path and localFilePath is left as it was.
     */
    class DownloadVideoTask extends AsyncTask<String, String, String> {
        public DownloadVideoTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is created for each run and kept in the activity field, so
            // onProgressUpdate and onPostExecute reach it through the outer class.
            progressDialog = new ProgressDialog(Videoload2Activity.this);
            progressDialog.setMessage("Downloading file. Please wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        public void onCancelled() {
            Toast toast = Toast.makeText(getBaseContext(), "Error connecting to Server", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 25, 400);
            toast.show();
        }

        @Override
        public String doInBackground(String... f_url) {
            InputStream input = null;
            try {
                // Only the first argument is read; the caller passes videoFileName.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                HttpURLConnection connec = (HttpURLConnection) conection;
                connec.setDoInput(true);
                connec.connect();
                // Byte count reported by the server; it is the denominator of the percentage
                // below.
                int lenghtOfFile = connec.getContentLength();
                input = connec.getInputStream();
                String path = url.getPath();
                Log.d("kisu", "getpath" + path);
                // getName keeps only the last path segment, so a title of "a/b" gives "b.mp4", and
                // string concatenation turns a null title into "null.mp4". initViews and
                // downloadVideo use the same rule, so a finished file is found by the next lookup.
                String fileName = new File(title + ".mp4").getName();
                File dirFile = Environment.getExternalStorageDirectory();
                // Folder path is built by concatenation on the external storage root; mkdirs below
                // just returns false when the folder already exists.
                File dir = new File(dirFile.getAbsolutePath() + "/Video Status/");
                Log.d("kisu", "getpath" + dir);
                dir.mkdirs();
                Log.d("directory", "make dir" + dir);
                File f = new File(dir, fileName);
                // FileOutputStream truncates by default, so an existing file with the same name is
                // replaced.
                OutputStream output = new FileOutputStream(f);
                Log.d("niku1", "f  " + f);
                // Copies in 7168-byte chunks until read returns -1 at the end of the stream.
                byte[] data = new byte[7168];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    // Percentage done is computed in long before the int cast. With a 14336-byte
                    // file, the first full chunk gives 100 * 7168 / 14336 = 50.
                    publishProgress("" + ((int) ((100 * total) / lenghtOfFile)));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                // Asks the media scanner to index the finished file as video, so media apps can
                // list it; no completion callback is needed here.
                MediaScannerConnection.scanFile(Videoload2Activity.this, new String[]{f.getPath()}, new String[]{"video/*"}, null);
                Log.d("directory", "Video" + f);
                Snackbar.make(rootLayout, "Video Successfully Download", Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {
                        // a failed close is ignored
                    }
                }
            }
            // The result is not used; onPostExecute ignores its argument.
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Progress values arrive as decimal strings from publishProgress and are parsed back
            // to int here.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String unused) {
            // Sets the bar to full before closing, whether or not the copy succeeded.
            progressDialog.setProgress(100);
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoload2);
        // Initializes the mobile ads SDK with the app id string before any ad object is requested.
        MobileAds.initialize(this, getString(R.string.appid));
        backRewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        // Both rewarded ads report to this activity, so onRewardedVideoAdClosed cannot tell which
        // one closed and reloads both.
        backRewardedAd.setRewardedVideoAdListener(this);
        downloadRewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        downloadRewardedAd.setRewardedVideoAdListener(this);
        loadBackRewardedAd();
        loadDownloadRewardedAd();
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        videoDatabase = new VideoDatabase(this);

        playRewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        customProgressDialog = new CustomProgressDialog(this, "Showing Ad...");
        customProgressDialog.setCancelable(false);

        // Extras must be read before initViews, which uses title, pkid, imageFileName, category
        // and likeCount to fill the views. Without extras these stay at their defaults: null, or 0
        // for pkid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pkid = bundle.getInt("pkid");
            language = bundle.getString("language");
            aliasName = bundle.getString("aliasname");
            category = bundle.getString("category");
            videoFileName = bundle.getString("videofilename");
            imageFileName = bundle.getString("imagefilename");
            title = bundle.getString("title");
            // The title also serves as the key for the pending-download marker in beaconStore.
            beaconId = title;
            likeCount = bundle.getString("like", "0");
        }
        initViews();

        // Must come after initViews, because shareLayout is only assigned there.
        shareLayout.setOnClickListener(new VideoLoad2ClickListener(this));

    }

    /**
     * Binds every view and sets its listener and state, then starts related-video loading and the
     * local-copy lookup. The order matters because later steps use fields bound earlier, such as
     * rootLayout for snackbars, and shareView and dialogLayout for the share extra.
     */
    public final void initViews() {
        ImageView whatsappButton = (ImageView) findViewById(R.id.img_whatsapp);
        ImageView facebookButton = (ImageView) findViewById(R.id.img_fb);
        ImageView instagramButton = (ImageView) findViewById(R.id.img_insta);
        ImageView messengerButton = (ImageView) findViewById(R.id.img_fbmsg);
        ImageView shareVideoButton = (ImageView) findViewById(R.id.img_sharevid);
        this.cardView = (CardView) findViewById(R.id.cardview_viewpager);
        this.rootLayout = (RelativeLayout) findViewById(R.id.relative);
        videoView = (VideoView) findViewById(R.id.video_view);
        this.headerContainer = findViewById(R.id.layoutHeaderContainer);

        this.beaconStore = new BeaconStore(getApplicationContext());
        // Opened here and kept open for the activity's lifetime; every share path reads and writes
        // markers through it.
        this.beaconStore.open();

        this.shareView = (RelativeLayout) findViewById(R.id.share_view);
        this.dialogLayout = (LinearLayout) findViewById(R.id.dialog);

        this.playIcon = (ImageView) findViewById(R.id.imgPlayIco);
        this.shareLayout = (LinearLayout) findViewById(R.id.img_share);

        findViewById(R.id.mainshare).setOnClickListener(new VideoLoad2ShareClickListener(this));
        findViewById(R.id.back).setOnClickListener(new VideoLoad2BackClickListener(this));
        this.thumbView = (ImageView) findViewById(R.id.imgThumbVideo);
        // Glide loads the thumbnail asynchronously and shows the placeholder until it arrives.
        Glide.with(this).load(imageFileName).placeholder(R.drawable.placeholder).into(thumbView);


        thumbView.setImageURI(Uri.parse(imageFileName));
        this.likeButton = (SparkButton) findViewById(R.id.img_like);
        // Starts unchecked and is only checked below if this pkid is already among the stored
        // favourites.
        likeButton.setChecked(false);

        // Walks every stored favourite; a match sets isFavorite and checks the button, and
        // duplicate matches just repeat the same assignment. A null list leaves both at their
        // defaults.
        List<VideoItem> favouriteVideos = videoDatabase.getAllVideos();
        if (favouriteVideos != null) {
            for (VideoItem videoItem : favouriteVideos) {
                if (videoItem.getPkid() == pkid) {
                    isFavorite = true;
                    likeButton.setChecked(true);

                }
            }
        }
        Log.d("Favouritestate", "state11==" + favouriteVideos);
        this.favoriteLayout = (LinearLayout) findViewById(R.id.imgFavrite);

        this.titleText = (TextView) findViewById(R.id.txtVideoTitle);
        this.titleText.setText(title);
        this.categoryText = (TextView) findViewById(R.id.txtCatName);
        this.categoryText.setText(category);

        this.likeCountText = (TextView) findViewById(R.id.txtlike);
        this.likeCountText.setText(likeCount);


        this.downloadButton = (ImageView) findViewById(R.id.img_download);


        this.relatedRecycler = (RecyclerView) findViewById(R.id.recyclerViewRelated);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        messengerButton.setOnClickListener(this);
        shareVideoButton.setOnClickListener(this);

        this.downloadButton.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }


        // Snapshot of the active network taken at setup. onClick refreshes it, but the share-extra
        // branch below uses this one.
        this.networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        // Lifts all StrictMode thread checks for the main thread from here on, so disk and network
        // calls made on it are not reported.
        StrictMode.ThreadPolicy tp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(tp);

        this.playIcon.setOnClickListener(new VideoLoad2PlayClickListener(this));

        videoView.setOnErrorListener(new VideoLoad2ExceptionListener(this));
        videoView.setOnCompletionListener(new VideoLoad2RefreshListener(this));


        // Related videos scroll horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        relatedRecycler.setLayoutManager(manager);

        // Related videos are requested only when NetworkUtils reports a connection; otherwise a
        // no-internet dialog is shown and the list stays empty.
        if (NetworkUtils.isOnline(this)) {
            loadVideos();
        } else {
            NetworkUtils.showNoInternetDialog(this);

        }

        // Only when the Exomedia VideoView has its video controls


        if (videoView.getVideoControls() != null) {
            // String.valueOf gives "null" for a null title, the same text the file name rule
            // produces.
            videoTitle = String.valueOf(title);

            // Same folder that both download paths write to.
            File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Video Status");
            File[] files;
            // listFiles returns null when the folder is missing or unreadable, which skips the
            // lookup and leaves localFilePath null.
            if (downloadDir.listFiles() != null) {
                files = downloadDir.listFiles();
                for (File file : files) {
                    if (file.isFile()) {
                        String[] list = downloadDir.list();
                        for (String downloadTitle : list) {
                            // Only an exact match for title.mp4 counts; every other file in the
                            // folder is ignored.
                            if (downloadTitle.equals(new File(title + ".mp4").getName())) {
                                localFilePath = downloadDir + "/" + downloadTitle;


                            }
                        }
                    }
                }
            }
            // Started with this activity only after the local lookup has run.
            new DownloadCompleteTask(Videoload2Activity.this).execute();

            // A "share" extra equal to "Share" starts sharing at once. With a local copy the share
            // panel slides up; without one, the download-first path runs, as in onClick.
            if(getIntent().getStringExtra("share")!=null) {
                if (getIntent().getStringExtra("share").equals("Share")) {
                    if (localFilePath != null) {
                        shareView.setVisibility(View.VISIBLE);
                        dialogLayout.setVisibility(View.VISIBLE);
                        slideUp(dialogLayout);

                    } else {
                        // A non-empty value means a download for this title was already recorded,
                        // so the user is asked to wait instead of queuing a second one.
                        String pendingDownload = beaconStore.getBeacon(beaconId);
                        if (this.networkInfo != null && this.networkInfo.isConnected()) {
                            if (pendingDownload.equals("")) {
                                if (localFilePath != null) {
                                    shareLocalVideo(localFilePath);
                                } else {
                                    // The marker is written before the download is queued, so
                                    // repeated requests land in the wait branch above.
                                    beaconStore.insertBeacon(title);
                                    Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                                    downloadVideo(videoFileName);
                                }
                            } else {
                                Snackbar.make(rootLayout, "Please wait until video download", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(this, "There is no Internet Connectivity", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
        this.likeButton.setEventListener(new LikeButtonListener(this));
    }

    /**
     * Set to true in initViews when this pkid is among the stored favourites; this class never
     * sets it back to false.
     */
    public boolean isFavorite;
    public ImageView thumbView;
    public ImageView playIcon;
    public View headerContainer;
    public RelativeLayout rootLayout;
    /**
     * Active network snapshot, taken in initViews and refreshed at the start of every onClick.
     */
    public NetworkInfo networkInfo;
    public JSONArray videoArray;
    public JSONObject itemJson;
    /**
     * Sent as the aliasname query parameter by loadVideos.
     */
    public String aliasName;
    public JSONObject responseJson;
    public GridVideoAdapter2 adapter;
    /**
     * Equal to title after onCreate; it is the key passed to getBeacon.
     */
    public String beaconId;


    /**
     * The lifecycle is forwarded to both rewarded ads: resume here, pause and destroy below.
     */
    @Override
    public void onResume() {
        this.backRewardedAd.resume(this);
        this.downloadRewardedAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        this.backRewardedAd.pause(this);
        this.downloadRewardedAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.backRewardedAd.destroy(this);
        this.downloadRewardedAd.destroy(this);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Refreshed on each click so the connection checks below reflect the current network.
        this.networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Every button here saves the video in public storage first, so it waits until the user allows it.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
            // Nothing else runs for this click; the user has to tap again after answering the
            // permission prompt.
            return;
        }
        switch (v.getId()) {
            case R.id.img_whatsapp:
                // hasPermissions checks all four permissions, not just storage, and in either case
                // the code goes on to the share logic below.
                if (hasPermissions()) {
                    Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
                }
                if (!hasPermissions()) {
                    requestPermissions();
                }
                String pendingWhatsappDownload = beaconStore.getBeacon(beaconId);

                // Sharing to this fixed app only proceeds when its package is installed.
                if (isPackageInstalled("com.whatsapp")) {
                    if (pendingWhatsappDownload.equals("")) {
                        if (this.localFilePath != null) {
                            shareToApp(localFilePath, "com.whatsapp");
                        } else if (networkInfo != null && networkInfo.isConnected()) {
                            if (this.localFilePath != null) {
                                shareToApp(localFilePath, "com.whatsapp");
                            } else {
                                beaconStore.insertBeacon(title);
                                Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                                downloadVideo(videoFileName);
                            }
                        } else {
                            Snackbar.make(rootLayout, "There is no Internet Connectivity", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Snackbar.make(rootLayout, "Please wait until video download", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(rootLayout, "WhatsApp is not Installed", Snackbar.LENGTH_LONG).show();
                }
                return;
            case R.id.img_fb:
                if (hasPermissions()) {
                    Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
                }
                if (!hasPermissions()) {
                    requestPermissions();
                }
                String pendingFacebookDownload = beaconStore.getBeacon(beaconId);

                if (isPackageInstalled("com.facebook.katana")) {
                    if (pendingFacebookDownload.equals("")) {
                        if (this.localFilePath != null) {
                            shareToApp(localFilePath, "com.facebook.katana");
                        } else if (networkInfo != null && networkInfo.isConnected()) {

                            if (this.localFilePath != null) {
                                shareToApp(localFilePath, "com.facebook.katana");
                            }  else {
                                // Only this button adds one to the stored RewardCounter before
                                // queuing the download.
                                PrefHelper.setPref(PrefKey.RewardCounter, PrefHelper.getPref(PrefKey.RewardCounter) + 1);

                                    beaconStore.insertBeacon(title);
                                    Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                                    downloadVideo(videoFileName);
                            }
                        } else {
                            Snackbar.make(rootLayout, "There is no Internet Connectivity", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Snackbar.make(rootLayout, "Please wait until video download", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(rootLayout, "Facebook is not Installed", Snackbar.LENGTH_LONG).show();
                }
                return;
            case R.id.img_insta:
                if (hasPermissions()) {
                    Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
                }
                if (!hasPermissions()) {
                    requestPermissions();
                }
                String pendingInstagramDownload = beaconStore.getBeacon(beaconId);

                if (isPackageInstalled("com.instagram.android")) {
                    if (pendingInstagramDownload.equals("")) {
                        if (this.localFilePath != null) {
                            shareToApp(this.localFilePath, "com.instagram.android");
                        } else if (this.networkInfo != null && this.networkInfo.isConnected()) {
                            if (this.localFilePath != null) {
                                shareToApp(this.localFilePath, "com.instagram.android");
                            }  else {
                                    beaconStore.insertBeacon(title);
                                    Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                                    downloadVideo(videoFileName);
                            }
                        } else {
                            Snackbar.make(rootLayout, "There is no Internet Connectivity", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Snackbar.make(rootLayout, "Please wait until video download", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(rootLayout, "InstaGram is not Installed", Snackbar.LENGTH_LONG).show();
                }
                return;
            case R.id.img_fbmsg:
                if (hasPermissions()) {
                    Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
                }
                if (!hasPermissions()) {
                    requestPermissions();
                }
                String pendingMessengerDownload = beaconStore.getBeacon(beaconId);

                if (isPackageInstalled("com.facebook.orca")) {
                    if (pendingMessengerDownload.equals("")) {
                        if (this.localFilePath != null) {
                            shareToApp(this.localFilePath, "com.facebook.orca");
                        } else if (this.networkInfo != null && this.networkInfo.isConnected()) {
                            if (this.localFilePath != null) {
                                shareToApp(this.localFilePath, "com.facebook.orca");
                            }  else {
                                    beaconStore.insertBeacon(title);
                                    Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                                    downloadVideo(videoFileName);
                            }
                        } else {
                            Snackbar.make(rootLayout, "There is no Internet Connectivity", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Snackbar.make(rootLayout, "Please wait until video download", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(rootLayout, "FBMessenger is not Installed", Snackbar.LENGTH_LONG).show();
                }
                return;
            // The general share button skips the install check and shares through the chooser via
            // shareLocalVideo.
            case R.id.img_sharevid:
                if (hasPermissions()) {
                    Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
                }
                if (!hasPermissions()) {
                    requestPermissions();
                }
                String pendingShareDownload = beaconStore.getBeacon(beaconId);

                if (pendingShareDownload.equals("")) {
                    if (this.localFilePath != null) {
                        shareLocalVideo(localFilePath);
                    } else if (PrefHelper.getPref(PrefKey.page) == 0) {
                        if (networkInfo != null && networkInfo.isConnected()) {
                            if (this.localFilePath != null) {
                                shareLocalVideo(localFilePath);
                            }  else {

                                    beaconStore.insertBeacon(title);
                                    Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                                    downloadVideo(videoFileName);


                            }

                        } else {
                            Snackbar.make(rootLayout, "There is no Internet Connectivity", Snackbar.LENGTH_SHORT).show();
                        }
                    } else if (this.networkInfo != null && this.networkInfo.isConnected()) {
                        if (this.localFilePath != null) {
                            shareLocalVideo(localFilePath);
                        } else {

                            beaconStore.insertBeacon(title);
                            Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                            downloadVideo(videoFileName);

                        }
                    } else {
                        Snackbar.make(rootLayout, "There is no Internet Connectivity", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(rootLayout, "Please wait until video download", Snackbar.LENGTH_LONG).show();
                }
                return;
            case R.id.img_download:
                if (hasPermissions()) {
                    Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
                }
                if (!hasPermissions()) {
                    requestPermissions();
                }
                // When the download ad is ready, it is shown and this click does not start a
                // download. Only when no ad is loaded does DownloadVideoTask run with
                // videoFileName.
                if (downloadRewardedAd.isLoaded()) {
                    downloadRewardedAd.show();
                } else {
                    new DownloadVideoTask().execute(videoFileName);
                }
                return;
            default:
                return;
        }

    }

    /**
     * Asks PackageManager for the package's ApplicationInfo; NameNotFoundException means it is not
     * installed.
     */
    public final boolean isPackageInstalled(String packagename) {
        try {
            getApplicationContext().getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /**
     * Queues the video with the system DownloadManager into the public "Video Status" folder as
     * title.mp4, with a notification on completion. localFilePath points at that path immediately,
     * before the file exists, so later clicks take the local-copy branch.
     */
    public void downloadVideo(String videoLink) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoLink));
        request.setTitle(title);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setDescription("Download Started");
        // Same name rule as DownloadVideoTask: the last segment of title plus ".mp4".
        String fileName = new File(title + ".mp4").getName();
        File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video Status");
        boolean existsDir = downloadDir.exists();
        String dirMessage = "dir :create";
        // The folder is created only if it is missing; the outcome is printed, but a failure does
        // not stop the enqueue.
        if (!existsDir) {
            boolean iscreate = downloadDir.mkdirs();
            if (!iscreate) {
                dirMessage = "dir :not create";
            }
            System.out.println(dirMessage);
        }
        File video = new File(downloadDir, fileName);
        this.localFilePath = video.getAbsolutePath();
        Log.e("filewhats", video.getAbsolutePath());
        try {
            // The folder name is relative to the public external storage root, matching
            // downloadDir above. An exception from these setters is printed and the request is
            // still queued.
            request.setDestinationInExternalPublicDir("Video Status", fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The id is stored under a single key in "DownloadIDS", so each new download replaces the
        // previous id.
        long downloadId = downloadManager.enqueue(request);
        SharedPreferences.Editor editor = getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE).edit();
        editor.putLong("savedDownloadIds", downloadId);
        editor.apply();
    }


    /**
     * Plays the video inside the page; a known local file is preferred over streaming, and
     * streaming needs a non-empty videoFileName. Playback starts only when a network exists or a
     * local path is set; otherwise a toast is shown.
     */
    public void onPlayClick(View view) {
        if (isNetworkAvailable() || localFilePath != null) {
            if (localFilePath != null) {
                this.thumbView.setVisibility(View.GONE);
                this.playIcon.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoURI(Uri.parse(this.localFilePath));
                videoView.setMeasureBasedOnAspectRatioEnabled(true);
                videoView.setScaleType(ScaleType.FIT_CENTER);

                // Local and remote playback register different prepared listeners.
                Videoload2Activity.videoView.setOnPreparedListener(new VideoLoad2AdClosedListener(this));

            } else if (!videoFileName.equals("")) {
                this.thumbView.setVisibility(View.GONE);
                this.playIcon.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoURI(Uri.parse(videoFileName));
                videoView.setMeasureBasedOnAspectRatioEnabled(true);
                videoView.setScaleType(ScaleType.FIT_CENTER);
                Videoload2Activity.videoView.setOnPreparedListener(new VideoLoad2AdLoadedListener(this));

            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_SHORT).show();
        }

    }

    public void onCloseShareClick(View view) {
        this.shareView.setVisibility(View.GONE);
    }

    public void onShareClick(View view) {

        shareView.setVisibility(View.VISIBLE);

        VideoLoad2SlideHandler handler = new VideoLoad2SlideHandler(this);
        new VideoLoad2DelayThread(this,handler).start();


    }

    /**
     * Switches between portrait and landscape based on the current configuration; any other
     * orientation value leaves it unchanged.
     */
    public void onRotateClick(View view) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Back arrow: a loaded back ad is shown and the screen stays. Otherwise it clears the local
     * path, releases the player and calls the superclass back handling directly, skipping this
     * class's onBackPressed steps for the share panel and landscape mode.
     */
    public void onBackButtonClick(View view) {
        if (this.backRewardedAd.isLoaded()) {
            this.backRewardedAd.show();
            return;
        }
        this.localFilePath = null;
        if (videoView != null) {
            videoView.release();
        }
        super.onBackPressed();

    }

    /**
     * Requests the related-video list for aliasName with Volley through My_Application's request
     * queue. VideoLoad2ResponseListener and VideoLoad2ErrorListener receive the outcome.
     */
    public void loadVideos() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://videostatus.example/admin_new/videostatus/api/getvideoes.php?aliasname=" + aliasName, new VideoLoad2ResponseListener(this), new VideoLoad2ErrorListener(this));
        My_Application.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * After a playback error, prints the stack trace, hides the player and brings back the
     * thumbnail and play icon.
     */
    public boolean handleError(Exception ex) {
        ex.printStackTrace();
        if (videoView.isPlaying()) {
            videoView.start();
        }
        this.thumbView.setVisibility(View.VISIBLE);
        this.playIcon.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        return false;
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {

        if (this.backRewardedAd.isLoaded()) {
            this.backRewardedAd.show();
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (this.shareView.getVisibility() == View.VISIBLE) {
            this.shareView.setVisibility(View.GONE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.localFilePath = null;
            if (videoView != null) {
                videoView.release();
            }
            super.onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    public final boolean isNetworkAvailable() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * True only when location, camera, write and read are all granted.
     */
    public final boolean hasPermissions() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Request code 200 ties this prompt to onRequestPermissionsResult, and the array order fixes
     * the grantResults indexes read there.
     */
    public final void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200 && grantResults.length > 0) {
            Integer pLocation;
            Integer pCamera;
            Integer pWrite;
            Integer pRead;
            boolean canAccessLOCATION;
            boolean canAccessCAMERA;
            boolean canAccessWRITE;
            boolean canAccessREAD;

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pLocation = 1;
            } else {
                pLocation = null;
            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                pCamera = 1;
            } else {
                pCamera = null;
            }
            if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                pWrite = 1;
            } else {
                pWrite = null;
            }
            if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                pRead = null;
            } else {
                pRead = 1;
            }
            // Each canAccess flag ends up true exactly when its own permission was granted. This
            // combined test only sets the starting value, and the checks below set each flag to
            // true for every permission that was granted.
            if (pLocation == null || pCamera == null || pWrite == null || pRead == null) {
                canAccessLOCATION = false;
            } else {
                canAccessLOCATION = true;
            }
            canAccessCAMERA = canAccessLOCATION;


            canAccessWRITE = false;

            canAccessREAD = false;
            if (pLocation != null) {
                canAccessLOCATION = true;
            }
            if (pCamera != null) {
                canAccessCAMERA = true;
            }
            if (pWrite != null) {
                canAccessWRITE = true;
            }
            if (pRead != null) {
                canAccessREAD = true;
            }
            // When all four are granted, a toast confirms it. Otherwise, on Android M and later,
            // the rationale dialog appears only if the system says a rationale for location should
            // be shown, and PermissionRationaleListener handles the OK button.
            if (canAccessLOCATION && canAccessCAMERA && canAccessWRITE && canAccessREAD) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showConfirmDialog("You need to allow access to all the permissions", new PermissionRationaleListener(this));
            }
        }
    }

    /**
     * OK runs clickListener; Cancel only dismisses the dialog.
     */
    public final void showConfirmDialog(String text, DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(this).setMessage(text).setPositiveButton("OK", clickListener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Moves the view up from one view-height below its place to 0.2 px below it over 300 ms, and
     * fillAfter keeps it at the end position. With a height of 400 it starts 400 px lower; before
     * layout getHeight is 0, so it does not move.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.2f);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Scans the file so the media store knows it, then VideoLoad2ScanPathListener receives the
     * scan result together with the target package. Any exception shows a toast instead.
     */
    @SuppressLint("WrongConstant")
    public final void shareToApp(String filePath, String packagename) {
        try {
            MediaScannerConnection.scanFile(this, new String[]{filePath}, null, new VideoLoad2ScanPathListener(this,packagename));

        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("WrongConstant")
    public final void shareLocalVideo(String filePath) {


        MediaScannerConnection.scanFile(this, new String[]{filePath}, null, new VideoLoad2ScanListener(this));
    }

    /**
     * Sends the video through the system chooser with a fixed text and an empty subject and title.
     */
    public void shareVideoUri(String message, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I have found this Amazing Application, It will let you share Daily new Video Status");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TITLE, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the receiving activity open as its own entry in recents.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(Intent.createChooser(shareIntent, "Share Video"));
    }

    /**
     * Same intent as shareVideoUri but bound to one package with setPackage, so no chooser
     * appears; startActivity throws ActivityNotFoundException if no activity in that package
     * accepts it.
     */
    public void shareToPackage(String packageName, String message, Uri videoURI) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.setPackage(packageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I have found this Amazing Application, It will let you share Daily new  Video Status");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TITLE, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(shareIntent);
    }

    /**
     * Reverses the playback setup: shows the thumbnail and play icon and hides the player.
     */
    public void showThumbnail() {

        this.thumbView.setVisibility(View.VISIBLE);
        this.playIcon.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Requests the back ad with the unit id from the reward1 string; isLoaded stays false until
     * this request completes.
     */
    public final void loadBackRewardedAd() {
        this.backRewardedAd.loadAd(getString(R.string.reward1), new AdRequest.Builder().build());
    }


    public final void loadDownloadRewardedAd() {
        this.downloadRewardedAd.loadAd(getString(R.string.reward3), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadBackRewardedAd();
        loadDownloadRewardedAd();
    }

    /**
     * The remaining callbacks for loaded, opened, started, completed, failed, left the app and the
     * reward itself take no action here.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }


    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


    }

}
