package app.home;

import android.view.View;
import android.widget.Toast;

/**
 * Network failure for categories keeps the loader visible and shows a toast.
 */
public class CategoryErrorListener implements c.a.a.r.a_2 {
    public final HomeFragment fragment;

    public CategoryErrorListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.w error) {
        fragment.categoryLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
