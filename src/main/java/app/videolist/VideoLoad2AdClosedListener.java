/*
 * Starts playback through Videoload2Activity's static videoView once the player is prepared. The
 * activity stored in the field is not used, because the view is reached through the class.
 */
package app.videolist;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * On-prepared callback that starts the video.
 */
public class VideoLoad2AdClosedListener implements OnPreparedListener
{
    public final Videoload2Activity activity;

    public VideoLoad2AdClosedListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        Videoload2Activity.videoView.start();
    }
}
