// Stand-in for androidx AppCompatActivity (written from this app's calls): an Activity with a fragment manager r().
package b.b.a;

import android.app.Activity;

public class o extends Activity {

    private b.m.a.n fragmentManager;

    /** getSupportFragmentManager. */
    public b.m.a.n r() {
        if (fragmentManager == null) {
            fragmentManager = new b.m.a.n(this);
        }
        return fragmentManager;
    }

    /** onSupportNavigateUp. */
    public boolean y() {
        finish();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return y();
    }
}
