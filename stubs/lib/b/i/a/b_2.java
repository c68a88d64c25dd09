// Stand-in for androidx ActivityCompat (written from this app's calls).
package b.i.a;

import android.app.Activity;

public class b_2 {

    /** requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
