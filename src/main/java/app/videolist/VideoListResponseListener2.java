/*
 * Parses the category screen's video list response. On status 1 it stores the "videoes" array on
 * the activity and builds items, likes included, from its first three entries. It then installs a
 * new VideoAdapter2 on the list, hides the progress bar and registers LoadMoreListener2.
 * LoadMoreListener2 and LoadMoreRunnable page through that same array, sharing the activity's
 * categoryItems, videoArray and responseJson fields with this listener.
 */
package app.videolist;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.VideoCategoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.VideoAdapter2;
import app.model.VideoItem;

public class VideoListResponseListener2 implements Response.Listener<String> {

    public final VideoCategoryActivity activity;

    public VideoListResponseListener2(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Replaced before parsing, so a non-1 status or a JSON error leaves the activity with an
        // empty list.
        activity.categoryItems = new ArrayList();

        try {
            activity. categoryJson = new JSONObject(response);

            if (activity. categoryJson.getInt("status") == 1) {
                activity.videoArray = new JSONArray();

                activity.videoArray = activity.categoryJson.getJSONArray("videoes");
                Log.d("data2", "hii==" + activity.videoArray);

                // At most three items are built at first. A 10-entry array shows entries 0 to 2,
                // and the first page of loading adds 3 to 5.
                for (int j = 0; j < 3 && j < activity.videoArray.length(); j++) {


                    activity. responseJson = activity.videoArray.getJSONObject(j);
                    VideoItem item = new VideoItem();

                    // A missing key, including "like", throws JSONException, which abandons the
                    // remaining entries and skips the adapter setup.
                    item.setPkid(activity.responseJson.getInt("pkid"));
                    item.setTitle(activity.responseJson.getString("title"));
                    item.setCategory(activity.responseJson.getString("category"));
                    item.setLanguage(activity.responseJson.getString("language"));
                    item.setAliasName(activity.responseJson.getString("aliasname"));
                    item.setVideoFileName(activity.responseJson.getString("videofilename"));
                    item.setImageFileName(activity.responseJson.getString("imagefilename"));
                    item.setLikes(activity.responseJson.getString("like"));


                    activity.categoryItems.add(item);
                    Log.d("nilu", "hii123==" +activity.categoryItems);
                }
                Log.d("nilu", "hii123==" +activity.categoryItems);
                activity.adapter = new VideoAdapter2(activity.videoList, activity.categoryItems, activity);
                activity.videoList.setAdapter(activity.adapter);
                activity.progressBar.setVisibility(View.GONE);

                activity.adapter.notifyDataSetChanged();
                Log.d("nilu", "hii123==" +activity.categoryItems);
                activity.adapter.setLoadMoreListener(new LoadMoreListener2(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
