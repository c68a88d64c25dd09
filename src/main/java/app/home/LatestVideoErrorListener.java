package app.home;

import android.view.View;
import android.widget.Toast;

/**
 * Failure handler for latest videos. It shows the loader and a toast.
 */
public class LatestVideoErrorListener implements c.a.a.r.a_2 {
    public final HomeFragment fragment;

    public LatestVideoErrorListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.w error) {
        fragment.recommendedLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
