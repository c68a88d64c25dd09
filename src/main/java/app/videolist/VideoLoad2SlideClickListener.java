/*
 * On click, shows the activity's dialog layout, runs its slideUp animation on it and then calls
 * onShareClick with the clicked view.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2SlideClickListener implements View.OnClickListener {
    public final Videoload2Activity activity;

    public VideoLoad2SlideClickListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Visibility is set first because a view that is not visible does not draw the animation.
        activity.dialogLayout.setVisibility(View.VISIBLE);
        activity.slideUp(activity.dialogLayout);
        activity.onShareClick(v);
    }
}
