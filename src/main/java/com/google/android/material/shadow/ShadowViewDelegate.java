/*
 * Callback a shadowed view supplies so shadow code can set the view's background and shadow
 * padding, and ask whether compat padding is on.
 */
package com.google.android.material.shadow;

import android.graphics.drawable.Drawable;

public interface ShadowViewDelegate {
    boolean isCompatPaddingEnabled();

    void setBackgroundDrawable(Drawable drawable);

    void setShadowPadding(int left, int top, int right, int bottom);
}
