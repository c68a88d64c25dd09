// Stand-in for ExoMedia's OnCompletionListener (written from this app's calls).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
