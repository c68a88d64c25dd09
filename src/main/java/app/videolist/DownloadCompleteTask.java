/*
 * AsyncTask with an empty background step, used to run onPostExecute on the main thread and update
 * a Videoload2Activity after checking for a local file path.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.garvivo.videostatusapp.R;

public class DownloadCompleteTask extends AsyncTask<Object, Object, Object> {

    public final Videoload2Activity activity;

    public DownloadCompleteTask(Videoload2Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongThread")
    @Override
    public Object doInBackground(Object[] objects) {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);

        // A null localFilePath leaves the button untouched; otherwise the button shows the
        // completed icon, stops taking clicks, and the beacon keyed by the activity's title is
        // deleted.
        if (activity.localFilePath != null) {
            activity.downloadButton.setImageResource(R.drawable.ic_download_complete);
            activity.downloadButton.setClickable(false);
            activity.beaconStore.deleteBeacon(activity.title);
        }
    }
}
