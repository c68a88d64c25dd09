/*
 * Posts two form fields to a URL off the main thread while a progress dialog covers the screen.
 * onPreExecute shows the dialog on the activity, doInBackground sends the fields through
 * RequestHandler.sendPostRequest and returns its response, and onPostExecute dismisses the dialog.
 * The dialog field is set by onPreExecute and read by onPostExecute.
 */
package app.videolist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.HashMap;

public class PostRequestTask extends AsyncTask<Void, Void, String> {
    public final Activity activity;
    public final String firstKey;
    public final String firstValue;
    public final String secondKey;
    public final String secondValue;
    public final String url;
    public ProgressDialog progressDialog;

    public PostRequestTask(Activity activity, String firstKey, String firstValue, String secondKey, String secondValue, String url) {
        this.activity = activity;
        this.firstKey = firstKey;
        this.firstValue = firstValue;
        this.secondKey = secondKey;
        this.secondValue = secondValue;
        this.url = url;
    }

    @Override
    public String doInBackground(Void... voids) {
        HashMap<String, String> params = new HashMap<>();
        // Equal keys collapse into one entry, and the second value replaces the first.
        params.put(firstKey, firstValue);
        params.put(secondKey, secondValue);
        String response = new RequestHandler().sendPostRequest(url, params);
        return response;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog is created in onPreExecute, which always runs before this method; a screen
        // that is gone took its dialog's window with it.
        if (!activity.isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The last argument, false, makes the dialog non-cancelable, so the back key cannot close
        // it; it goes away only through onPostExecute.
        progressDialog = ProgressDialog.show(activity, "Updating...", "Wait...", false, false);
    }
}
