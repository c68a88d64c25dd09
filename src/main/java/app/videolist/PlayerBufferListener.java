/*
 * Once the ExoMedia player reports its media prepared, playback handling passes to the
 * FullVideoViewActivity; this listener keeps no state and adds no logic of its own.
 */
package app.videolist;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerBufferListener implements OnPreparedListener {
    public final FullVideoViewActivity activity;

    public PlayerBufferListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        // Forwards to startLocalVideo on the activity.
        activity.startLocalVideo();
    }
}
