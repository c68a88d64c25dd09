/*
 * Media-scan completion callback that hands the scanned file's path and content Uri to the
 * activity's shareVideoUri, adding no checks of its own.
 */
package app.videolist;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Videoload2Activity activity;

    public VideoLoad2ScanListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        activity.shareVideoUri(path, uri);
    }
}
