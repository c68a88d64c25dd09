package app.home;

import android.view.View;
import android.widget.Toast;

/**
 * Category failure on the trending screen. It shows the category layout and a toast.
 */
public class FeedCategoryErrorListener implements c.a.a.r.a_2 {

    public final TrendingFragment fragment;

    public FeedCategoryErrorListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.w error) {
        fragment.categoryLayout.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
