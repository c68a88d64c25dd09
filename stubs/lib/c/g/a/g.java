// Stand-in for SparkButton's SparkEventListener (written from this app's calls): b(..) is the toggle event.
package c.g.a;

import android.widget.ImageView;

public interface g {

    void a(ImageView button, boolean buttonState);

    /** onEvent(button, newState): called when a tap toggles the button. */
    void b(ImageView button, boolean buttonState);

    void c(ImageView button, boolean buttonState);
}
