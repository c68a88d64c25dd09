/*
 * Receives the completion callback of the mobile ads initialization for the video category screen.
 * onInitializationComplete ignores the status and does nothing.
 */
package app.videolist;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

public class CategoryAdListener implements OnInitializationCompleteListener {

    public final VideoCategoryActivity activity;

    public CategoryAdListener(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
