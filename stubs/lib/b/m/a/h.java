// Stand-in for androidx Fragment (written from this app's calls): created c(Bundle) and given its view a(..) by its manager.
package b.m.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.o;

public class h {

    o activity;
    View view;

    public h() {
    }

    /** onCreate. */
    public void c(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** getActivity: the hosting activity, null before the fragment is added. */
    public o c() {
        return activity;
    }
}
