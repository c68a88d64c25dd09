package app.videolist;

import android.content.DialogInterface;

import com.garvivo.videostatusapp.Activity.FullVideoViewActivity;

/**
 * Asks for the permissions again when the rationale dialog's OK is clicked.
 */
public class RationaleDialogListener implements DialogInterface.OnClickListener {
    public final FullVideoViewActivity activity;

    public RationaleDialogListener(FullVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button are ignored; any click routed here asks FullVideoViewActivity
        // for its permissions again.
        activity.requestPermissions();
    }
}
