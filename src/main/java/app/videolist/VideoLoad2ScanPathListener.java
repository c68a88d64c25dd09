package app.videolist;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Scan listener that also keeps the path it was started for.
 */
public class VideoLoad2ScanPathListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Videoload2Activity activity;
    public final String path;

    public VideoLoad2ScanPathListener(Videoload2Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // this.path holds the package name to share to; path is the scanned file.
        activity.shareToPackage(this.path, path, uri);
    }
}
