package app.videolist;

import android.view.View;
import android.widget.Toast;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

public class CategoryErrorListener implements c.a.a.r.a_2 {

    public final VideoCategoryActivity activity;

    public CategoryErrorListener(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {

        activity.progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
