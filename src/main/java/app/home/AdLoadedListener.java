/*
 * Implements the Mobile Ads initialisation callback for a HomeFragment, keeping that fragment in a
 * public final field and ignoring the InitializationStatus it receives.
 */
package app.home;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads initialisation callback that does nothing.
 */
public class AdLoadedListener implements OnInitializationCompleteListener {
    public final HomeFragment fragment;

    public AdLoadedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
