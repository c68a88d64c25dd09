/*
 * Registered as the player's completion callback, it hands off entirely to
 * Videoload2Activity.showThumbnail and holds no state beyond the activity reference.
 */
package app.videolist;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Shows the thumbnail again when the video completes.
 */
public class VideoLoad2RefreshListener implements OnCompletionListener
{
    public final Videoload2Activity activity;

    public VideoLoad2RefreshListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        activity.showThumbnail();
    }
}
