package app.listeners;

import android.content.DialogInterface;

import com.garvivo.videostatusapp.MainActivity;

/**
 * Asks for the permissions again when the rationale dialog's OK is clicked.
 */
public class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionRationaleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both arguments are ignored, so this listener should only be set on the button that
        // should ask again.
        activity.requestAppPermissions();
    }
}
