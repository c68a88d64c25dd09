package app.videolist;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Ad callback that shows the shared ad as soon as it reports loaded.
 */
public class VideoLoad2AdLoadedListener implements c.d.a.a.b.d
{
    public final Videoload2Activity activity;

    public VideoLoad2AdLoadedListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Videoload2Activity.adManager.showAd();
    }
}
