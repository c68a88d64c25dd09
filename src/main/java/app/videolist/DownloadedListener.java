package app.videolist;

import com.garvivo.videostatusapp.Activity.DownloadedActivity;

/**
 * Callback holder for the downloaded screen; it adds no methods of its own.
 */
public class DownloadedListener implements DownloadedEvents.Callback
{
    public final DownloadedActivity activity;

    public DownloadedListener(DownloadedActivity activity) {
        this.activity = activity;
    }
}
