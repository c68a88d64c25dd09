// Stand-in for ExoMedia's OnPreparedListener (written from this app's calls).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
