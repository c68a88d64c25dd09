// Stand-in for androidx FragmentManager (written from this app's calls): creates fragments and puts their views in containers.
package b.m.a;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.o;

public class n {

    private final o activity;
    private final SparseArray<h> shown = new SparseArray<>();

    public n(o activity) {
        this.activity = activity;
    }

    /** beginTransaction. */
    public D a() {
        return new D(this);
    }

    /** Attaches the fragment to the activity, runs its onCreate and returns its view. */
    View createView(h fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.c(null);
        fragment.view = fragment.a(activity.getLayoutInflater(), container, null);
        return fragment.view;
    }

    /** Replaces the fragment shown in the container with the given one. */
    void replace(int containerId, h fragment) {
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        h old = shown.get(containerId);
        if (old != null && old.view != null) {
            container.removeView(old.view);
        }
        shown.put(containerId, fragment);
        View view = createView(fragment, container);
        if (view != null) {
            container.addView(view);
        }
    }
}
