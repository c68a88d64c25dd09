package app.videolist;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

public class CategoryAdListener implements c.e.b.b.a.e.c_2 {

    public final VideoCategoryActivity activity;

    public CategoryAdListener(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.b.a.e.b_2 adEvent) {
    }
}
