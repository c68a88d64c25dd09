// Service stand-in for Google Mobile Ads' MobileAds (written from this app's calls): initialisation completes at once; ads never fill.
package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i_2 {

    /** initialize(context, appId) */
    public static void a(Context context, String appId) {
    }

    /** initialize(context, listener): reports completion on the main thread. */
    public static void a(Context context, c.e.b.b.a.e.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new c.e.b.b.a.e.b_2() {
        }));
    }

    /** getRewardedVideoAdInstance(context) */
    public static c.e.b.b.a.i.c_2 a(Context context) {
        return new c.e.b.b.a.i.c_2();
    }
}
