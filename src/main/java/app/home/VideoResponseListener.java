/*
 * Parses a JSON string response into VideoItem objects and shows the first page, at most six, in
 * the fragment's homeVideosList through a new PortraitAdapter. The full parsed array is kept in
 * fragment.fullscreenArray so LoadMoreCallback and LoadMoreRunnable can page in the rest later,
 * using the same fullscreenVideos list and adapter. All state lives in public fields of the
 * HomeFragment given at construction.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import app.listing.PortraitAdapter;
import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoResponseListener implements Response.Listener<String> {

    public final HomeFragment fragment;

    public VideoResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String  response) {
        // The list is replaced before parsing, so a non-1 status or a parse error leaves it empty
        // without any adapter being built.
        fragment.fullscreenVideos=new ArrayList<>();

        try {
            fragment.fullscreenResponse = new JSONObject(response);
            int statusCode=fragment.fullscreenResponse.getInt("status"); //get status code
            // Only status 1 is handled; any other value falls through silently and the loader
            // keeps its current visibility.
            if (statusCode==1){
                fragment.fullscreenArray=new JSONArray();
                // fullscreenArray holds every entry of the "videoes" array; later pages read from
                // it by index.
                fragment.fullscreenArray=fragment.fullscreenResponse.getJSONArray("videoes");
                Log.d("data2","hii=="+fragment.fullscreenArray);
                // At most six entries; a shorter array is shown whole.
                for (int j=0; j<6 && j<fragment.fullscreenArray.length();j++){
                    // A missing key or wrong type in any entry throws out of the loop to the catch
                    // below, so that response builds no adapter at all.
                    fragment.fullscreenItemJson=  fragment.fullscreenArray.getJSONObject(j);
                    VideoItem video = new VideoItem();
                    video.setPkid(fragment.fullscreenItemJson.getInt("pkid"));
                    video.setTitle(fragment.fullscreenItemJson.getString("title"));
                    video.setCategory(fragment.fullscreenItemJson.getString("category"));
                    video.setLanguage(fragment.fullscreenItemJson.getString("language"));
                    video.setAliasName(fragment.fullscreenItemJson.getString("aliasname"));
                    video.setVideoFileName(fragment.fullscreenItemJson.getString("videofilename"));
                    video.setImageFileName(fragment.fullscreenItemJson.getString("imagefilename"));
                    fragment.fullscreenVideos.add(video);
                    Log.d("rowan","hii123=="+fragment.fullscreenVideos);
                }
                Log.d("rowan","hii123=="+ fragment.fullscreenVideos);
                // A fresh adapter is built for each response, replacing the one previously
                // attached to homeVideosList.
                fragment.fullscreenAdapter = new PortraitAdapter(fragment.homeVideosList, fragment.fullscreenVideos, fragment.getActivity());
                fragment.homeVideosList.setAdapter(fragment.fullscreenAdapter);
                fragment.fullScreenLoader.setVisibility(View.GONE);
                fragment.fullscreenAdapter.notifyDataSetChanged();
                Log.d("rowan","hii123=="+ fragment.fullscreenVideos);
                // Set after the adapter is attached; the callback receives this listener to reach
                // the fragment's array, list and adapter.
                fragment.fullscreenAdapter.setLoadMoreListener(new LoadMoreCallback(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
