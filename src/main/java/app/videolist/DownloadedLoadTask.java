/*
 * Loads the downloaded-video list for the downloaded screen off the UI thread. doInBackground asks
 * the activity's database helper for the items in its video directory. onPostExecute then runs on
 * the UI thread, appends those items to the activity's list, refreshes the screen and shows the
 * empty message when nothing usable arrived.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.garvivo.videostatusapp.Activity.DownloadedActivity;

import app.model.VideoItem;

import java.util.ArrayList;

public class DownloadedLoadTask extends AsyncTask<Object, Void, Object>
{



    public final DownloadedActivity activity;

    public DownloadedLoadTask(DownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return activity.databaseHelper.getItems(activity.videoDirectory);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onPostExecute(Object response)
    {
        super.onPostExecute(response);
        activity.downloadedVideos.addAll((ArrayList<VideoItem>) response);
        activity.onRefresh();
        // A list holding only a single null entry also counts as empty, so [null] shows the
        // message.
        if (activity.downloadedVideos.isEmpty() || (activity.downloadedVideos.size() <= 1 && activity.downloadedVideos.contains(null))) {
            activity.messageText.setVisibility(View.VISIBLE);
            activity.messageText.setText("You have not Download any video");
        }
    }
}
