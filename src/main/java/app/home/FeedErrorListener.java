package app.home;

import android.view.View;
import android.widget.Toast;

/**
 * Trending feed failure. It shows the progress bar and a toast.
 */
public class FeedErrorListener implements c.a.a.r.a_2 {

    public final TrendingFragment fragment;

    public FeedErrorListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.w error) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
