/*
 * Parses the orientation-video response for FullVideoFragment. With status 1 it shows the video
 * recycler, keeps the whole videoes array as orientationArray, turns up to six entries into
 * VideoItems in a fresh PortraitVideoAdapter, hides categoryProgress and attaches
 * VideoLoadMoreListener2 to page through the rest of that array. Any other status hides the
 * recycler. A JSONException from malformed text or a missing key is printed and leaves the views
 * as they stood at that point.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.listing.PortraitVideoAdapter;
import app.model.VideoItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListener implements Response.Listener<String> {

    public final FullVideoFragment fragment;

    public VideoListener(FullVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A fresh list for each response; VideoRefreshListener clears this same field and the
        // load-more classes grow it, so all three act on whichever list the last response created.
        fragment.videoList = new ArrayList<>();

        try {
            fragment.responseJson = new JSONObject(response);
            if (fragment.responseJson.getInt("status") == 1) {
                fragment.videoRecycler.setVisibility(View.VISIBLE);
                fragment.orientationArray = new JSONArray();
                fragment.orientationArray = fragment.responseJson.getJSONArray("videoes");
                Log.d("data2", "hii==" + fragment.orientationArray);
                // The first page holds at most six items: 4 entries give 4, and 20 give 6 and
                // leave 14 for paging.
                for (int i = 0; i < 6 && i < fragment.orientationArray.length(); i++) {
                    fragment.orientationJson = fragment.orientationArray.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.setPkid(fragment.orientationJson.getInt("pkid"));
                    item.setTitle(fragment.orientationJson.getString("title"));
                    item.setCategory(fragment.orientationJson.getString("category"));
                    item.setLanguage(fragment.orientationJson.getString("language"));
                    item.setAliasName(fragment.orientationJson.getString("aliasname"));
                    item.setVideoFileName(fragment.orientationJson.getString("videofilename"));
                    item.setImageFileName(fragment.orientationJson.getString("imagefilename"));
                    fragment.videoList.add(item);
                    Log.d("debug", "hii123==" + fragment.videoList);
                }
                Log.d("debug", "hii123==" + fragment.videoList);
                fragment.videoAdapter = new PortraitVideoAdapter(fragment.videoRecycler, fragment.videoList, fragment.getActivity());
                fragment.videoRecycler.setAdapter(fragment.videoAdapter);
                fragment.categoryProgress.setVisibility(View.GONE);
                fragment.videoAdapter.notifyDataSetChanged();
                Log.d("debug", "hii123==" + fragment.videoList);

                fragment.videoAdapter.setOnLoadMoreListener(new VideoLoadMoreListener2(VideoListener.this));

            } else {
                fragment.videoRecycler.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
