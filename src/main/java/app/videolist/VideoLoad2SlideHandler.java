/*
 * Handler that, for any message it receives, makes the activity's dialog layout visible and slides
 * it up into place. The message's what and contents are ignored.
 */
package app.videolist;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2SlideHandler extends Handler
{
    public final Videoload2Activity activity;

    public VideoLoad2SlideHandler(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        activity.dialogLayout.setVisibility(View.VISIBLE);
        // The view starts 20% of its own height below its resting spot and moves up to 0 over 500
        // ms, and setFillAfter keeps it at the end position once the animation finishes.
        TranslateAnimation mAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.2f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        mAnimation.setDuration(500);
        mAnimation.setFillAfter(true);
        activity.dialogLayout.startAnimation(mAnimation);
    }
}
