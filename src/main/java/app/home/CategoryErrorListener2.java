package app.home;

import android.view.View;
import android.widget.Toast;

import c.a.a.r.a_2;
import c.a.a.w;

public class CategoryErrorListener2 implements a_2 {
    public final FullVideoFragment fragment;

    public CategoryErrorListener2(FullVideoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        fragment.categoryLayout.setVisibility(View.VISIBLE);

        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
