package app.home;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import app.listing.PortraitAdapter;
import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the home video response and shows the first six entries, keeping the full array for
 * paging.
 */
public class VideoResponseListener implements c.a.a.r.b_2<String> {

    public final HomeFragment fragment;

    public VideoResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String  response) {
        // A fresh list on every response, so a refresh does not append to old results.
        fragment.fullscreenVideos=new ArrayList<>();

        try {
            fragment.pendingObject = new JSONObject(response);
            int statusCode=fragment.pendingObject.getInt("status"); //get status code
            // Only status 1 is handled; any other status leaves the list empty and the loader as
            // it was.
            if (statusCode==1){
                fragment.pendingArray=new JSONArray();
                fragment.pendingArray=fragment.pendingObject.getJSONArray("videoes");
                Log.d("data2","hii=="+fragment.pendingArray);
                // At most six entries; a shorter array is shown whole.
                for (int j=0; j<6 && j<fragment.pendingArray.length();j++){
                    fragment.categoryItemJson=  fragment.pendingArray.getJSONObject(j);
                    VideoItem fullscreen1 = new VideoItem();
                    fullscreen1.setPkid(fragment.categoryItemJson.getInt("pkid"));
                    fullscreen1.setTitle(fragment.categoryItemJson.getString("title"));
                    fullscreen1.setCategory(fragment.categoryItemJson.getString("category"));
                    fullscreen1.setLanguage(fragment.categoryItemJson.getString("language"));
                    fullscreen1.setAliasName(fragment.categoryItemJson.getString("aliasname"));
                    fullscreen1.setVideoFileName(fragment.categoryItemJson.getString("videofilename"));
                    fullscreen1.setImageFileName(fragment.categoryItemJson.getString("imagefilename"));
                    fragment.fullscreenVideos.add(fullscreen1);
                    Log.d("rowan","hii123=="+fragment.fullscreenVideos);
                }
                Log.d("rowan","hii123=="+ fragment.fullscreenVideos);
                fragment.fullscreenAdapter = new PortraitAdapter(fragment.homeVideosList, fragment.fullscreenVideos, fragment.c());
                fragment.homeVideosList.setAdapter(fragment.fullscreenAdapter);
                fragment.fullScreenLoader.setVisibility(View.GONE);
                fragment.fullscreenAdapter.d();
                Log.d("rowan","hii123=="+ fragment.fullscreenVideos);
                // Paging starts only after the first page is bound to the adapter.
                fragment.fullscreenAdapter.setLoadMoreListener(new LoadMoreCallback(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
