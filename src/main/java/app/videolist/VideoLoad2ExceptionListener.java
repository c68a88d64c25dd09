package app.videolist;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Passes ad exceptions to the activity, whose result is returned as the handled flag.
 */
public class VideoLoad2ExceptionListener implements c.d.a.a.b.c_2 {
    public final Videoload2Activity activity;

    public VideoLoad2ExceptionListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Exception exception) {
        return activity.handleError(exception);
    }
}
