package app.videolist;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Passes player errors to the activity, whose result is returned as the handled flag.
 */
public class VideoLoad2ExceptionListener implements OnErrorListener {
    public final Videoload2Activity activity;

    public VideoLoad2ExceptionListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(Exception exception) {
        return activity.handleError(exception);
    }
}
