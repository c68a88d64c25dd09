// Service stand-in for Google Mobile Ads' RewardedVideoAd (written from this app's calls): never fills; a load reports "failed" to the listener.
package c.e.b.b.a.i;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.b.a.d_2;
import c.e.b.b.a.h_2;

public class c_2 {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private d listener;

    /** setRewardedVideoAdListener(listener) */
    public void a(d listener) {
        this.listener = listener;
    }

    /** loadAd(adUnitId, request): answers "failed to load" on the main thread. */
    public void a(String adUnitId, d_2 request) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.c(h_2.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** isLoaded() */
    public boolean M() {
        return false;
    }

    /** show(): there is never an ad to show. */
    public void m() {
    }

    /** resume(context) */
    public void a(Context context) {
    }

    /** pause(context) */
    public void c(Context context) {
    }

    /** destroy(context) */
    public void b(Context context) {
    }
}
