package app.videolist;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Ad callback that shows the shared ad when it fires.
 */
public class VideoLoad2AdClosedListener implements c.d.a.a.b.d
{
    public final Videoload2Activity activity;

    public VideoLoad2AdClosedListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Uses the static ad manager on the activity class, not a field of this listener's
        // activity.
        Videoload2Activity.adManager.showAd();
    }
}
