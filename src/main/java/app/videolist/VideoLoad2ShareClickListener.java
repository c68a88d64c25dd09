/*
 * Forwards a click to Videoload2Activity's onShareClick along with the clicked view, keeping only
 * the activity reference.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2ShareClickListener implements View.OnClickListener {
    public final Videoload2Activity activity;

    public VideoLoad2ShareClickListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onShareClick(v);
    }
}
