/*
 * Reads and writes integer preferences named by PrefKey, and prefs must be assigned before either
 * method is called. An unset key returns that key's default, so ADS gives 1.
 */
package app.videolist;

import android.content.SharedPreferences;

public class PrefHelper {

    public static SharedPreferences prefs;

    public static int getPref(PrefKey key) {
        return prefs.getInt(key.getKey(), key.getValue());
    }

    public static void setPref(PrefKey key, int value) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(key.getKey(), value);
        editor.apply();
    }
}
