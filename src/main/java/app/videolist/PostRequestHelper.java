/*
 * Static entry point that builds a PostRequestTask from an activity, two key-value pairs and a
 * URL, and starts it at once.
 */
package app.videolist;

import android.app.Activity;

public class PostRequestHelper {
    public static void execute(Activity activity, String firstKey, String firstValue, String secondKey, String secondValue, String url) {
        PostRequestTask task = new PostRequestTask(activity, firstKey, firstValue, secondKey, secondValue, url);
        task.execute(new Void[0]); // Execute with no input arguments
    }
}
