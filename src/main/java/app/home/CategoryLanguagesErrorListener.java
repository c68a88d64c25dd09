package app.home;

import android.widget.Toast;

import c.a.a.r.a_2;
import c.a.a.w;

public class CategoryLanguagesErrorListener implements a_2 {
    public final CategoryFragment fragment;

    public CategoryLanguagesErrorListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
