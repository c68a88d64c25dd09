/*
 * Static connectivity helpers: a check for a connected mobile or Wi-Fi network, and a dialog
 * asking the user to check the connection.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

public class NetworkUtils {
    /**
     * "yes" shows a toast through ConnectionToastListener; "No" dismisses the dialog through
     * DismissClickListener.
     */
    public static void showNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Check Internet Connection");
        builder.setPositiveButton("yes", new ConnectionToastListener(context));
        builder.setNegativeButton("No", new DismissClickListener());
        builder.create().show();
    }

    /**
     * True only when the mobile or the Wi-Fi network info exists and is CONNECTED; any other
     * transport counts as offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
    }
}
