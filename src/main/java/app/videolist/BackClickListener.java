/*
 * Click handler that closes the LaunguageActivity it holds by calling finish, whichever view was
 * clicked.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;

public class BackClickListener implements View.OnClickListener {
    public final LaunguageActivity activity;

    public BackClickListener(LaunguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
