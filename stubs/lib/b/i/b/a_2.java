// Stand-in for androidx ContextCompat (written from this app's calls).
package b.i.b;

import android.content.Context;
import android.os.Process;

public class a_2 {

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
