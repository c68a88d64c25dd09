/*
 * Click handler that passes the back button's view to Videoload2Activity.onBackButtonClick, so the
 * back behaviour stays in the activity.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Forwards the back-button click to the activity.
 */
public class VideoLoad2BackClickListener implements View.OnClickListener {
    public final Videoload2Activity activity;

    public VideoLoad2BackClickListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackButtonClick(v);
    }
}
