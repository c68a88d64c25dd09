// Stand-in for SparkButton's SparkEventListener (written from this app's calls): onEvent(..) is the toggle event.
package com.varunest.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {

    void onEventAnimationEnd(ImageView button, boolean buttonState);

    /** Called when a tap toggles the button. */
    void onEvent(ImageView button, boolean buttonState);

    void onEventAnimationStart(ImageView button, boolean buttonState);
}
