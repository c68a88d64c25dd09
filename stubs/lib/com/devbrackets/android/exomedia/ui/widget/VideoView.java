// Player stand-in for ExoMedia's VideoView (written from this app's calls): no decoding or rendering; checks the source opens, reports prepared/error, "plays" PLAY_TIME_MS, then reports completion.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.RelativeLayout {

    /** How long the stand-in "plays" a source before it reports completion. */
    public static final long PLAY_TIME_MS = 3000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable playbackEnd = this::onPlaybackEnded;
    private final VideoControls videoControls;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private Uri videoUri;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean playing;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoControls = new VideoControls(context);
        addView(videoControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /** Nothing is rendered, so the scale type has no effect. */
    public void setScaleType(ScaleType scaleType) {
    }

    /** Nothing is rendered, so the aspect ratio has no effect. */
    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) {
    }

    /** Takes a new source: it is checked off the main thread, then prepared or error is reported on the main thread. */
    public void setVideoURI(Uri uri) {
        stop();
        videoUri = uri;
        prepared = false;
        if (uri == null) {
            return;
        }
        Thread check = new Thread(() -> {
            IOException error = openError(uri);
            mainHandler.post(() -> onSourceChecked(uri, error));
        }, "videoview-prepare");
        check.setDaemon(true);
        check.start();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays now if prepared, otherwise as soon as it is. */
    public void start() {
        playWhenReady = true;
        if (prepared) {
            begin();
        }
    }

    /** Stops and drops the source. */
    public void release() {
        stop();
        videoUri = null;
        prepared = false;
    }

    /** Nothing to do for the stand-in. */
    public void restart() {
    }

    public void stopPlayback() {
        stop();
    }

    private void stop() {
        playing = false;
        playWhenReady = false;
        mainHandler.removeCallbacks(playbackEnd);
    }

    private void begin() {
        if (playing) {
            return;
        }
        playing = true;
        // Completion comes PLAY_TIME_MS after start whatever the source, where ExoMedia reports it
        // when the media ends.
        mainHandler.postDelayed(playbackEnd, PLAY_TIME_MS);
    }

    private void onSourceChecked(Uri uri, IOException error) {
        if (uri != videoUri) {
            return;
        }
        if (error != null) {
            if (errorListener != null) {
                errorListener.onError(error);
            }
            return;
        }
        prepared = true;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (playWhenReady && uri == videoUri) { // the listener may have changed the source
            begin();
        }
    }

    private void onPlaybackEnded() {
        playing = false;
        playWhenReady = false;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    /** Null when the source can be opened: a file that exists, or an http(s) URL answering below 400. */
    private static IOException openError(Uri uri) {
        Uri source = Uri.parse(uri.toString().trim());
        String scheme = source.getScheme();
        try {
            if (scheme == null || scheme.equalsIgnoreCase("file")) {
                String path = source.getPath();
                if (path == null || !new File(path).isFile()) {
                    throw new FileNotFoundException("No video file at " + path);
                }
            } else if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(source.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try {
                    int status = connection.getResponseCode();
                    if (status >= 400) {
                        throw new IOException("HTTP " + status + " for " + uri);
                    }
                } finally {
                    connection.disconnect();
                }
            } else {
                throw new IOException("Unsupported video source " + uri);
            }
            return null;
        } catch (IOException e) {
            return e;
        } catch (RuntimeException e) {
            return new IOException(e);
        }
    }
}
