/*
 * Completion callback for mobile ads initialisation on the favourites screen. The status argument
 * is ignored and the stored activity is never read, so initialisation finishing changes nothing on
 * screen.
 */
package app.videolist;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.garvivo.videostatusapp.Activity.FavouriteActivity;

/**
 * Ads initialisation callback for favourites that does nothing.
 */
public class FavouriteAdListener implements OnInitializationCompleteListener
{
    public final FavouriteActivity activity;

    public FavouriteAdListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
