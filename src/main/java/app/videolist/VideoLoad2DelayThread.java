/*
 * Waits 500 ms on its own thread, then sends an empty message with what 0 to the given handler so
 * the follow-up runs on the handler's thread. Any exception, such as an interrupt, skips the
 * message silently.
 */
package app.videolist;

import android.os.Handler;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

public class VideoLoad2DelayThread extends Thread {
    public final Videoload2Activity activity;
    public final Handler handler;

    public VideoLoad2DelayThread(Videoload2Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
        }
    }
}
