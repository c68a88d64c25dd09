/*
 * Handles the back control of the video category screen: a loaded reward ad is shown in place of
 * leaving, otherwise the screen closes.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

public class BackClickListener2 implements View.OnClickListener {

    public final VideoCategoryActivity activity;

    public BackClickListener2(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.rewardAd.isLoaded()) {
            activity.rewardAd.show();
        } else {
            activity.finish();
        }
    }
}
