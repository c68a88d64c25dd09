package app.home;

import android.view.View;
import android.widget.Toast;

/**
 * On a category request failure, shows the wallpaper loader and a short error toast.
 */
public class CategoryErrorListener3 implements c.a.a.r.a_2 {

    public final HomeFragment fragment;

    public CategoryErrorListener3(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.w error) {
        fragment.wallpaperLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
