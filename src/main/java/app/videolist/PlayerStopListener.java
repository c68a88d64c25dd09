/*
 * Prepared callback for the ExoMedia player; when the media is ready it leaves all work to the
 * FullVideoViewActivity's remote-video start method, and onPrepared is final.
 */
package app.videolist;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerStopListener implements OnPreparedListener {
    public final FullVideoViewActivity activity;

    public PlayerStopListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared() {
        // Forwards to startRemoteVideo on the activity.
        activity.startRemoteVideo();
    }
}
