package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import b.b.a.n;

public class NetworkUtils {
    /**
     * "yes" only shows a toast; "No" dismisses the dialog.
     */
    public static void showNoInternetDialog(Context context) {
        n.a_2 builder = new n.a_2(context);
        builder.a("Check Internet Connection");
        builder.b("yes", new ConnectionToastListener(context));
        builder.a("No", new DismissClickListener());
        builder.a().show();
    }

    /**
     * True only when the mobile or Wi-Fi network reports CONNECTED; other network types count as
     * offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
    }
}
