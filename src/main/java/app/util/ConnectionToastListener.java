/*
 * Dialog button handler that, for any button, shows a long "Check Internet Connection" toast with
 * the context given at construction; the which argument is ignored.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public final class ConnectionToastListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ConnectionToastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_LONG).show();
    }
}
