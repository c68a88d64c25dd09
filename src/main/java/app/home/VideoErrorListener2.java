package app.home;

import android.view.View;
import android.widget.Toast;

/**
 * On a video request failure, shows the loader and a short error toast.
 */
public class VideoErrorListener2 implements c.a.a.r.a_2 {

    public final HomeFragment fragment;

    public VideoErrorListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.w error) { //////// if there any error coming with server
        fragment.fullScreenLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.c(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
