// Stand-in for ExoMedia's OnErrorListener (written from this app's calls): returns whether the error was handled.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
