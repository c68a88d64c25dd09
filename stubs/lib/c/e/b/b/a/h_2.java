// Service stand-in for Google Mobile Ads' InterstitialAd (written from this app's calls): never fills; a load reports "failed" to the listener.
package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {

    /** AdRequest.ERROR_CODE_NO_FILL */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private b_2 listener;

    public h_2(Context context) {
    }

    /** setAdUnitId(id) */
    public void a(String adUnitId) {
    }

    /** setAdListener(listener) */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** loadAd(request): answers "failed to load" on the main thread, to the listener set by then. */
    public void a(d_2 request) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    /** isLoaded() */
    public boolean b() {
        return false;
    }

    /** show(): there is never an ad to show. */
    public void c() {
    }
}
