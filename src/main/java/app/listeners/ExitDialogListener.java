/*
 * Dialog click callback that finishes the held MainActivity whichever button was pressed, since
 * the button index passed to onClick is never read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.garvivo.videostatusapp.MainActivity;

/**
 * Finishes the activity when a dialog button is clicked.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
