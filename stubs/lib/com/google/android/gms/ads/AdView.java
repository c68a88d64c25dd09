// Service stand-in for Google Mobile Ads' AdView (written from this app's calls): a banner slot that never fills, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * The adSize and adUnitId XML attributes are ignored here, unlike the real AdView, which reads
     * them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is served, so nothing is shown. */
    public void loadAd(AdRequest request) {
    }
}
