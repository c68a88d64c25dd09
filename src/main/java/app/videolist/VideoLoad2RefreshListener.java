package app.videolist;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Shows the thumbnail again when the video completes.
 */
public class VideoLoad2RefreshListener implements c.d.a.a.b.b_2
{
    public final Videoload2Activity activity;

    public VideoLoad2RefreshListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showThumbnail();
    }
}
