/*
 * Plays one status video, from its remote address or a local file, and lets the user download or
 * share it. onCreate reads the video extras, opens a BeaconStore, loads the thumbnail with Glide
 * and prepares the player, attaching listener objects that receive the activity. The download and
 * share buttons route through onClick. It gates on the write-storage permission and the network,
 * records the address in the BeaconStore and enqueues a DownloadManager job. downloadVideo sets
 * localFilePath as soon as the job is queued, and that field decides whether a later download or
 * share tap downloads again.
 */
package com.garvivo.videostatusapp.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import app.videolist.VideoViewClickListener;
import app.videolist.PlayerPlayListener;
import app.videolist.PlayerPauseListener;
import app.videolist.PlayerErrorHandler;
import app.videolist.PlayerCompletionListener;
import app.videolist.FullscreenClickListener;
import app.videolist.PlayerStopListener;
import app.videolist.PlayerBufferListener;
import app.videolist.RationaleDialogListener;
import app.videolist.MediaScanListener;
import app.videolist.DebugLog;
import app.videolist.BeaconStore;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.material.snackbar.Snackbar;
import com.garvivo.videostatusapp.R;

import java.io.File;

public class FullVideoViewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set once when the class loads, to the opposite of the class's desired assertion status.
     */
    public static final boolean ASSERTIONS_DISABLED;
    /**
     * localFilePath stays null until downloadVideo runs, and onClick treats null as not yet
     * downloaded.
     */
    public String  localFilePath, category, alias, videoTitle, remoteVideoUrl, imageUrl, fileName;
    public LinearLayout rootLayout;
    public VideoView videoView;
    public NetworkInfo networkInfo;
    public ImageView thumbnailImage, thumbnailPlayIcon;

    public BeaconStore downloadStore;

    static {
        ASSERTIONS_DISABLED = !FullVideoViewActivity.class.desiredAssertionStatus();
    }

    /** The Method to manage the back press **/
    public void onBackClick(View view)
    {
        // Releases the player only if it is playing, then does the normal back action.
        if (this.videoView.isPlaying())
        {
            this.videoView.release();
        }
        super.onBackPressed();
    }

    /** Starts the local video once it is prepared after a tap on play **/
    public void startLocalVideo()
    {
        this.videoView.start();
    }

    /** Starts the remote video once it is prepared after a tap on play **/
    public void startRemoteVideo()
    {
        this.videoView.start();
    }

    /** FHandle video error **/
    public boolean handleVideoError(Exception exception)
    {
        exception.printStackTrace();
        if(this.videoView.isPlaying())
        {
            this.videoView.release();
        }
        thumbnailImage.setVisibility(View.VISIBLE);
        thumbnailPlayIcon.setVisibility(View.VISIBLE);
        // The view is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        videoView.setVisibility(View.INVISIBLE);
        return false;
    }

    /** function to show thumbnail view **/
    public void showThumbnail()
    {
        thumbnailImage.setVisibility(View.VISIBLE);
        thumbnailPlayIcon.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
    }

    /** Starts the remote video once it is prepared on opening the screen **/
    public void startRemoteVideoOnOpen()
    {
        this.videoView.start();
    }

    /** Starts the local video once it is prepared on opening the screen **/
    public void startLocalVideoOnOpen()
    {
        this.videoView.start();
    }

    /** Method playing the Full screen **/
    public void onPlayClick(View view)
    {
        // Playback needs an active network, even when only a local file would be played.
        if (this.isNetworkAvailable())
        {
            if (this.videoView.isPlaying())
            {
                this.videoView.release();
            }
            // The remote address takes priority whenever it is set, so a local file is played only
            // when no address came with the intent.
            if (this.remoteVideoUrl != null)
            {
                DebugLog.logError("val " , this.remoteVideoUrl);
                this.videoView.stopPlayback();
                thumbnailImage.setVisibility(View.GONE);
                thumbnailPlayIcon.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                this.videoView.setVideoURI(Uri.parse(this.remoteVideoUrl));
                this.videoView.setScaleType(ScaleType.FIT_XY);
                // The remote and local branches attach different prepared listeners:
                // PlayerStopListener here and PlayerBufferListener below.
                this.videoView.setOnPreparedListener(new PlayerStopListener(this));
            }
            else
            {
                DebugLog.logError("val ", this.localFilePath);
                // An empty local path does nothing, so the thumbnail and player stay as they were.
                if (!this.localFilePath.equals(""))
                {
                    this.videoView.stopPlayback();
                    thumbnailImage.setVisibility(View.GONE);
                    thumbnailPlayIcon.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    this.videoView.setVideoURI(Uri.parse(this.localFilePath));
                    this.videoView.setScaleType(ScaleType.FIT_XY);
                    this.videoView.setOnPreparedListener(new PlayerBufferListener(this));
                }
            }
        }
        else
        {
            if (this.videoView.isPlaying())
            {
                this.videoView.stopPlayback();
            }
            // Offline taps stop a playing video and only show a toast.
            Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    /** Checking for the activated network information **/
    public final boolean isNetworkAvailable()
    {
        // Counts any active network as available, without checking that it is connected as onClick
        // does.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    @Override
    public void onClick(View view) {
        String noInternetMessage = "There is no Internet Connectivity";
        // Refreshed on each tap, so the connectivity check below uses the current network, not the
        // one seen in onCreate.
        this.networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Both buttons save the video in public storage first, so they wait until the user allows it.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without write permission, the tap only asks for permissions and then returns; the
            // user must tap again after granting.
            requestPermissions();
            return;
        }

        if (view.getId() == R.id.imgDownloadAction) {

            // Write access is already granted at this point, so the toast shows only when
            // location, camera and read are granted too. Otherwise all four are requested again,
            // and the code still goes on.
            if (hasStoragePermissions())
                Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
            if (!hasStoragePermissions())
                requestPermissions();

            if (this.networkInfo != null && this.networkInfo.isConnected()) {
                // A null path means no download was queued on this screen. The address is
                // recorded, the job is enqueued and downloadVideo sets localFilePath, so a second
                // tap shows Already Downloaded.
                if (this.localFilePath == null) {
                    this.downloadStore.insertBeacon(this.remoteVideoUrl);
                    Snackbar.make(this.rootLayout, "Download Started", Snackbar.LENGTH_SHORT).show();
                    downloadVideo(this.remoteVideoUrl);

                    return;
                }
                Snackbar.make(this.rootLayout, "Already Downloaded", Snackbar.LENGTH_SHORT).show();
                return;
            }

            // Reached only when offline; the share check below then does not match this view.
            Snackbar.make(this.rootLayout, "There is no Internet Connectivity", Snackbar.LENGTH_SHORT).show();
        }
        if (view.getId() == R.id.imgShareAction) {
            if (this.networkInfo == null || !this.networkInfo.isConnected()) {
                Snackbar.make(this.rootLayout, noInternetMessage, Snackbar.LENGTH_SHORT).show();
            } else if (this.localFilePath == null) {
                this.downloadStore.insertBeacon(this.remoteVideoUrl);
                Toast.makeText(this, "Video Share after Download", Toast.LENGTH_SHORT).show();
                downloadVideo(this.remoteVideoUrl);
            } else {
                // With a path, the file is handed to the media scanner, and MediaScanListener
                // receives the result.
                scanMediaFile(this.localFilePath);
            }
        }
    }

    public final boolean hasStoragePermissions() {
        // True only when all four requested permissions are granted: location, camera, write
        // storage and read storage.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 is the request code used by requestPermissions, and the results follow its array
        // order: location, camera, write, read.
        if (requestCode == 200 && grantResults.length > 0) {
            String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
            boolean readGranted = true;
            Integer locationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED ? 1 : null;
            Integer cameraGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED ? 1 : null;
            Integer writeGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED ? 1 : null;
            if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                readGranted = false;
            }
            // If any one is denied, the rationale dialog appears only when the system says to
            // explain location; otherwise the denial is silent.
            if (locationGranted == null || cameraGranted == null || writeGranted == null || !readGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(locationPermission)) {
                    showConfirmDialog("You need to allow access to all the permissions", new RationaleDialogListener(this));
                }
                return;
            }
            Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
        }
    }

    public final void requestPermissions() {
        // The order of this array fixes the grantResults indexes read in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
    }

    public final void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener) {
        // Cancel has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", null).create().show();
    }

    public final void scanMediaFile(String path) {
        // Passes a null MIME type, so the scanner infers the type from the file.
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanListener(this));
    }

    public void shareVideo(String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Hey, I have found this Amazing Application, It will let you share Daily new Video Status");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TITLE, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // A chooser is always shown, even if only one app could handle the share.
        startActivity(Intent.createChooser(intent, "Share Video"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_video_view);
        Bundle extras = getIntent().getExtras();
        // Without extras, every video field stays null, and fileName is null too.
        if (extras != null) {
            this.alias = extras.getString("alias");
            this.category = extras.getString("category");
            this.remoteVideoUrl = extras.getString("videourl");
            this.imageUrl = extras.getString("imageurl");
            this.videoTitle = extras.getString("title");
            // The title doubles as the saved file name in downloadVideo.
            this.fileName = this.videoTitle;
        }
        this.downloadStore = new BeaconStore(getApplicationContext());
        this.downloadStore.open();
        this.videoView = (VideoView) findViewById(R.id.video_view);
        // Captured once here; onClick fetches it again on every tap.
        this.networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        this.downloadStore = new BeaconStore(getApplicationContext());
        this.downloadStore.open();
        this.rootLayout = (LinearLayout) findViewById(R.id.linearlayout);
        findViewById(R.id.img_back).setOnClickListener(new VideoViewClickListener(this));
        this.videoView.setScaleType(ScaleType.FIT_XY);
        ImageView downloadButton = (ImageView) findViewById(R.id.imgDownloadAction);
        ImageView shareButton = (ImageView) findViewById(R.id.imgShareAction);
        this.thumbnailImage = (ImageView) findViewById(R.id.imageViewThumbDetails);
        this.thumbnailPlayIcon = (ImageView) findViewById(R.id.imgPlayIco);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_status_name)).setText(this.videoTitle);
        try {
            // No code above in onCreate assigns localFilePath, so on a fresh screen this sets the
            // completed-download icon.
            if (this.localFilePath == null) {
                downloadButton.setImageResource(R.drawable.full_dwnload_compl);
            }
        } catch (Exception e) {
            Log.e("Exception" , ""+e);
        }

        // With assertions enabled, a missing video url skips the player setup
        if (!ASSERTIONS_DISABLED && this.remoteVideoUrl == null) {
            return;
        }
        // The same placeholder image is used while loading and on a load error.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(this.imageUrl).placeholder(R.drawable.bg_default_album_art_empity);
        thumbnailRequest.error(R.drawable.bg_default_album_art_empity).into(this.thumbnailImage);
        // Remote setup restarts the player, sets the address, attaches the prepare, error and
        // completion listeners plus the play icon's click listener, then returns. The local branch
        // below attaches only a prepare listener.
        if (this.localFilePath == null) {
            DebugLog.logError("val " , this.remoteVideoUrl);
            this.videoView.restart();
            this.videoView.setVideoURI(Uri.parse(this.remoteVideoUrl));
            this.videoView.setScaleType(ScaleType.FIT_XY);
            this.videoView.setOnPreparedListener(new PlayerPauseListener(this));
            this.videoView.setOnErrorListener(new PlayerErrorHandler(this));
            this.videoView.setOnCompletionListener(new PlayerCompletionListener(this));
            this.thumbnailPlayIcon.setOnClickListener(new FullscreenClickListener(this));
            return;
        }
        DebugLog.logError("val " , localFilePath);
        this.videoView.restart();
        this.videoView.setVideoURI(Uri.parse(this.localFilePath));
        this.videoView.setScaleType(ScaleType.FIT_XY);
        this.videoView.setOnPreparedListener(new PlayerPlayListener(this));
    }

    public void downloadVideo(String downloadURL) {
        Uri downloadUri = Uri.parse(downloadURL);

        //get download service and enqueue file
        DownloadManager manager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setTitle(videoTitle);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setDescription("Download Started");
        // For example, title Sunset gives Sunset.mp4; with no title, the concatenation gives
        // null.mp4.
        String videoFileName = fileName + ".mp4";
        String rootpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File mydirectory = new File(rootpath + "/Video Status");

        // The folder is created if it is missing. A failed mkdirs is only printed, and the
        // download is still enqueued.
        if (!mydirectory.exists()) {
            if (mydirectory.mkdirs()) {
                System.out.println("dir :" + "create");
            } else {
                System.out.println("dir :" + "not create");
            }
        }
        File file = new File(mydirectory, fileName + ".mp4");
        // Set as soon as the job is queued, before the file exists, and later taps read this as
        // already downloaded.
        localFilePath = file.getAbsolutePath();
        Log.e("filewhats", file.getAbsolutePath());

        // Same folder and file name as the path stored above, relative to the public external
        // storage root.
        request.setDestinationInExternalPublicDir("Video Status", videoFileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);

        //download id
        long downloadId = manager.enqueue(request);
        // Each download writes the same key, so only the id of the latest enqueued job is kept.
        SharedPreferences savedfile = getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savedfile.edit();
        editor.putLong("savedDownloadIds", downloadId);
        editor.apply();
    }

}
