// Stand-in for Glide's RequestManager (written from this app's calls): load(url) starts a request.
package c.c.a;

import android.app.Activity;

public class RequestManager {

    private final Activity activity;

    public RequestManager(Activity activity) {
        this.activity = activity;
    }

    /** load(url) */
    public k a(String url) {
        return new k(activity, url);
    }
}
