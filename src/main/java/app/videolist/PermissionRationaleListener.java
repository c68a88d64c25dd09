package app.videolist;

import android.content.DialogInterface;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

/**
 * Asks for the permissions again when the rationale dialog's OK is clicked.
 */
public class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final Videoload2Activity activity;

    public PermissionRationaleListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button are ignored; any click routed here asks Videoload2Activity for
        // its permissions again.
        activity.requestPermissions();
    }
}
