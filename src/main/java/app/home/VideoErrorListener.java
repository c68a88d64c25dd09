package app.home;

import android.view.View;
import android.widget.Toast;

import c.a.a.r.a_2;
import c.a.a.w;

public class VideoErrorListener implements a_2 {
    public final FullVideoFragment fragment;

    public VideoErrorListener(FullVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w error) {
        fragment.categoryProgress.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
