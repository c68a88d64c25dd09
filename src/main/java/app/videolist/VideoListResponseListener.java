/*
 * Volley success callback that turns the video-list JSON into FullVideoListActivity's first page
 * and wires up paging. When status is 1, it stores the videoes array on the activity, converts up
 * to six entries into VideoItem objects, installs a new PortraitVideoAdapter on videoRecycler and
 * hides the loading layout. It then registers a VideoListLoadMoreListener that later reads the
 * same videoArray and videoList.
 */
package app.videolist;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.FullVideoListActivity;

import app.listing.PortraitVideoAdapter;
import app.model.VideoItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for parsing and displaying the video list.
 */
public class VideoListResponseListener implements Response.Listener<String> {
    public final FullVideoListActivity activity;

    public VideoListResponseListener(FullVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The list is replaced before parsing, so a status other than 1 leaves an empty list and
        // no new adapter.
        activity.videoList = new ArrayList<>();
        try {
            activity.itemJson = new JSONObject(response);
            int status = activity.itemJson.getInt("status");
            if (status == 1) {
                activity.videoArray = new JSONArray();
                activity.videoArray = activity.itemJson.getJSONArray("videoes");
                Log.d("data2", "hii==" + activity.videoArray);

                // Load at most the first 6 videos
                for (int i = 0; i < 6 && i < activity.videoArray.length(); i++) {
                    // This runs only for i below both 6 and the array length: 4 entries yield 4
                    // items, and 20 yield 6, with the rest left for load-more.
                    activity.responseJson = activity.videoArray.getJSONObject(i);

                    VideoItem video = new VideoItem();
                    video.setPkid(activity.responseJson.getInt("pkid"));
                    video.setTitle(activity.responseJson.getString("title"));
                    video.setCategory(activity.responseJson.getString("category"));
                    video.setLanguage(activity.responseJson.getString("language"));
                    video.setAliasName(activity.responseJson.getString("aliasname"));
                    video.setVideoFileName(activity.responseJson.getString("videofilename"));
                    video.setImageFileName(activity.responseJson.getString("imagefilename"));
                    activity.videoList.add(video);
                    Log.d("nilu", "hii123==" + activity.videoList);
                }
                Log.d("nilu", "hii123==" + activity.videoList);

                activity.gridAdapter = new PortraitVideoAdapter(activity.videoRecycler, activity.videoList, activity);
                activity.videoRecycler.setAdapter(activity.gridAdapter);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.gridAdapter.notifyDataSetChanged();
                Log.d("nilu", "hii123==" + activity.videoList);

                activity.gridAdapter.setOnLoadMoreListener(new VideoListLoadMoreListener(this));

            }
        } catch (JSONException e) {
            // A malformed response or a missing key stops parsing at that point; items parsed so
            // far stay in videoList, but the adapter and load-more listener are set up only if
            // parsing finishes.
            e.printStackTrace();
        }
    }
}
