/*
 * On a play click, shows the activity's rewarded ad if one has finished loading. Otherwise it
 * calls onPlayClick directly, so playback does not wait on a missing ad.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2PlayClickListener implements View.OnClickListener {
    public final Videoload2Activity activity;

    public VideoLoad2PlayClickListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.playRewardedAd.isLoaded()) {
            activity.playRewardedAd.show();
        } else {
            activity.onPlayClick(v);
        }
    }
}
