/*
 * Scan-completion callback that hands the scanned path and its uri, which is null if the scan
 * failed, to FullVideoViewActivity.shareVideo, so sharing waits until scanning ends.
 */
package app.videolist;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

/**
 * Listener for media scan completion.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FullVideoViewActivity activity;

    public MediaScanListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        activity.shareVideo(path, uri);
    }
}
