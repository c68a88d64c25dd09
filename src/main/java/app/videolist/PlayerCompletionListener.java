/*
 * ExoMedia completion callback: when playback reaches the end, the FullVideoViewActivity is asked
 * to show its thumbnail, and the listener holds no other state.
 */
package app.videolist;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

public class PlayerCompletionListener implements OnCompletionListener {
    public final FullVideoViewActivity activity;

    public PlayerCompletionListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        activity.showThumbnail();
    }
}
