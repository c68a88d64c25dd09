package com.garvivo.videostatusapp;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's media scanner: it answers each scanned file with its media Uri (Robolectric's only records it). */
@Implements(MediaScannerConnection.class)
public class MediaScanner {
    /**
     * The same path always yields the same Uri; Math.abs keeps the id positive for ordinary
     * hashes.
     */
    static Uri uriOf(String path) {
        return Uri.parse("content://media/external/video/media/" + Math.abs(path.hashCode()));
    }

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        // Each path is answered synchronously and in order; a null callback just skips the
        // answers.
        for (String path : paths) if (callback != null) callback.onScanCompleted(path, uriOf(path));
    }
}
