/*
 * Volley success callback for the home latest-video request. When the status is 1 it stores the
 * video array on HomeFragment, builds up to six VideoItem objects and installs a new
 * GridVideoAdapter on the recommended list. It then hides the recommended loader and attaches
 * VideoLoadMoreListener, which later pages through the same stored array. Parse errors are printed
 * and stop the method.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.GridVideoAdapter;
import app.model.VideoItem;

public class LatestVideoResponseListener implements Response.Listener<String> {
    public final HomeFragment fragment;

    public LatestVideoResponseListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Assigned before the status check, so a status other than 1 leaves this list empty and
        // installs no adapter.
        fragment.latestVideos = new ArrayList<>();
        try {
            fragment.latestResponse = new JSONObject(response);
            int status = fragment.latestResponse.getInt("status");
            if (status == 1) {
                fragment.videoArray = new JSONArray();
                // The loader is hidden before the array is read, so it stays hidden even when a
                // later key lookup throws.
                fragment.recommendedLoader.setVisibility(View.GONE);
                fragment.videoArray = fragment.latestResponse.getJSONArray("videoes");
                // The first page is six entries, or the whole array when it holds fewer.
                for (int i = 0; i < 6 && i < fragment.videoArray.length(); i++) {
                    // videoArray and videoItemJson are shared fragment fields; VideoPageLoader
                    // reads and overwrites both when paging.
                    fragment.videoItemJson = fragment.videoArray.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.setPkid(fragment.videoItemJson.getInt("pkid"));
                    item.setTitle(fragment.videoItemJson.getString("title"));
                    item.setCategory(fragment.videoItemJson.getString("category"));
                    item.setLanguage(fragment.videoItemJson.getString("language"));
                    item.setAliasName(fragment.videoItemJson.getString("aliasname"));
                    item.setVideoFileName(fragment.videoItemJson.getString("videofilename"));
                    item.setImageFileName(fragment.videoItemJson.getString("imagefilename"));
                    item.setLikes(fragment.videoItemJson.getString("like"));
                    fragment.latestVideos.add(item);
                }
                Log.d("zorin", "hii123==" + fragment.latestVideos);
                fragment.latestVideoAdapter = new GridVideoAdapter(fragment.recommendedVideosList, fragment.latestVideos, fragment.getActivity());
                fragment.recommendedVideosList.setAdapter(fragment.latestVideoAdapter);
                fragment.recommendedLoader.setVisibility(View.GONE);
                fragment.latestVideoAdapter.notifyDataSetChanged();

                Log.d("zorin", "hii123==" + fragment.latestVideos);
                // Set last, after the adapter holds the first page, so paging starts at index
                // size() of the stored array, e.g. 6.
                fragment.latestVideoAdapter.setLoadMoreListener(new VideoLoadMoreListener(this));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
