// Stand-in for Volley's Volley class (written from this app's calls): makes the request queue.
package c.a.a.a;

import android.content.Context;

import c.a.a.q;

public class n {

    public static q a(Context context) {
        return new q();
    }
}
