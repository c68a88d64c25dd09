package app.videolist;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * On-prepared callback that starts the video.
 */
public class VideoLoad2AdClosedListener implements c.d.a.a.b.d
{
    public final Videoload2Activity activity;

    public VideoLoad2AdClosedListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Videoload2Activity.videoView.g();
    }
}
