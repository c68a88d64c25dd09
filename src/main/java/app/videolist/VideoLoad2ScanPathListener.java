/*
 * Media-scan completion callback that keeps a package name fixed at construction. When the scan
 * finishes, it passes that name with the scanned path and Uri to the activity's shareToPackage, so
 * one instance serves one target package.
 */
package app.videolist;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2ScanPathListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Videoload2Activity activity;
    public final String packageName;

    public VideoLoad2ScanPathListener(Videoload2Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // packageName is the app to share to; path is the scanned file.
        activity.shareToPackage(this.packageName, path, uri);
    }
}
