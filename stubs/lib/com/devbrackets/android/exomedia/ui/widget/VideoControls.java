// Stand-in for ExoMedia's VideoControls (written from this app's calls): the (empty) controls layer of the player stand-in.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class VideoControls extends RelativeLayout {

    public VideoControls(Context context) {
        super(context);
    }
}
