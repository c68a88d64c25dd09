// Stand-in for Glide (written from this app's calls): Glide.with(activity).
package c.c.a;

import android.app.Activity;

public class c_2 {

    public static RequestManager a(Activity activity) {
        return new RequestManager(activity);
    }
}
