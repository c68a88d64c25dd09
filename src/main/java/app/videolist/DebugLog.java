/*
 * Logs errors under a tag made of "SadStatus" followed by the given class name.
 */
package app.videolist;

import android.util.Log;

public class DebugLog {
    public static void logError(String className, String error) {
        Log.e("SadStatus" + className, error);
    }
}
