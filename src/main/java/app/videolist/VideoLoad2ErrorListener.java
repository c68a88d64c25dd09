package app.videolist;

import android.widget.Toast;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Handles a failed video request by showing a short toast; no list or adapter state is changed.
 */
public class VideoLoad2ErrorListener implements c.a.a.r.a_2 {
    public final Videoload2Activity activity;

    public VideoLoad2ErrorListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        Toast toast = Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT);
        toast.show();
    }
}
