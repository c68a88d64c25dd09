/*
 * Forwards a click to Videoload2Activity's onShareClick with the clicked view, so any view given
 * this listener acts as a share button.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2ClickListener implements View.OnClickListener
{
    public final Videoload2Activity activity;

    public VideoLoad2ClickListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onShareClick(v);
    }
}
