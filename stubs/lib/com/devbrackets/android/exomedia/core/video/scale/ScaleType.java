// Stand-in for ExoMedia's ScaleType (written from this app's calls).
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
    FIT_CENTER,
    FIT_XY
}
