// Service stand-in for Google Mobile Ads' AdView (written from this app's calls): a banner slot that never fills, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.b.a.d_2;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd(request): no ad is served, so nothing is shown. */
    public void a(d_2 request) {
    }
}
