/*
 * Dialog button handler for FullVideoFragment that sends its category and orientation-video
 * requests again; the button that was pressed is not checked.
 */
package app.home;

import android.content.DialogInterface;

public class RetryDialogListener2 implements DialogInterface.OnClickListener {
    public final FullVideoFragment fragment;

    public RetryDialogListener2(FullVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadCategories();
        fragment.loadOrientationVideos();
    }

}
