/*
 * Prepared callback for the ExoMedia player that, once media is ready, hands control to the
 * FullVideoViewActivity's local-video-on-open start method and does nothing else itself.
 */
package app.videolist;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerPlayListener implements OnPreparedListener {
    public final FullVideoViewActivity activity;

    public PlayerPlayListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        // This listener calls startLocalVideoOnOpen on the activity.
        activity.startLocalVideoOnOpen();
    }
}
