/*
 * ExoMedia error callback that passes the exception to FullVideoViewActivity.handleVideoError and
 * returns that method's boolean unchanged as the listener's answer to the player.
 */
package app.videolist;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerErrorHandler implements OnErrorListener {
    public final FullVideoViewActivity activity;

    public PlayerErrorHandler(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(Exception e) {
        return activity.handleVideoError(e);
    }
}
