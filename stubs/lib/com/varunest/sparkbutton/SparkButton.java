// Stand-in for SparkButton (written from this app's calls): an image toggle showing the active or inactive image; a tap toggles it and reports the new state.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {

    private final ImageView imageView;
    private int activeImage;
    private int inactiveImage;
    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("sparkbutton_activeImage".equals(attrs.getAttributeName(i))) {
                activeImage = attrs.getAttributeResourceValue(i, 0);
            } else if ("sparkbutton_inActiveImage".equals(attrs.getAttributeName(i))) {
                inactiveImage = attrs.getAttributeResourceValue(i, 0);
            }
        }
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        showImage();
        // A tap only swaps the image and calls onEvent; unlike the library's SparkButton, this
        // stub plays no spark animation and never calls onEventAnimationStart or
        // onEventAnimationEnd.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onEvent(imageView, checked);
            }
        });
    }

    /** Sets the state without reporting it. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        showImage();
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    private void showImage() {
        int image = checked ? activeImage : inactiveImage;
        if (image != 0) {
            imageView.setImageResource(image);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
