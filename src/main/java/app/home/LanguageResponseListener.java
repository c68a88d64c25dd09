/*
 * Volley success callback for the TrendingFragment language-video request. When the status is 1 it
 * stores the whole video array on the fragment, builds the first page of VideoItem objects and
 * installs a new VideoAdapter2 on the video recycler. It then hides the progress bar and attaches
 * LanguageLoadMoreListener, which pages further through the stored array. A JSONException is
 * printed and ends processing.
 */
package app.home;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.VideoAdapter2;
import app.model.VideoItem;

public class LanguageResponseListener implements Response.Listener<String> {
    public final TrendingFragment fragment;

    public LanguageResponseListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Assigned before the status check, so a status other than 1 leaves an empty list and no
        // new adapter.
        fragment.videos = new ArrayList<>();
        try {
            fragment.languageJson = new JSONObject(response);
            int status = fragment.languageJson.getInt("status");
            if (status == 1) {
                fragment.videoArray = new JSONArray();
                fragment.videoArray = fragment.languageJson.getJSONArray("videoes_language");
                // The first page is six entries, or the whole array when it holds fewer.
                for (int i = 0; i < 6 && i < fragment.videoArray.length(); i++) {
                    // Each entry needs all eight keys; one missing key throws and stops the rest
                    // of the page and the adapter setup.
                    fragment.statusJson = fragment.videoArray.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.setPkid(fragment.statusJson.getInt("pkid"));
                    item.setTitle(fragment.statusJson.getString("title"));
                    item.setCategory(fragment.statusJson.getString("category"));
                    item.setLanguage(fragment.statusJson.getString("language"));
                    item.setAliasName(fragment.statusJson.getString("aliasname"));
                    item.setVideoFileName(fragment.statusJson.getString("videofilename"));
                    item.setImageFileName(fragment.statusJson.getString("imagefilename"));
                    item.setLikes(fragment.statusJson.getString("like"));
                    fragment.videos.add(item);
                }
                fragment.videoAdapter = new VideoAdapter2(fragment.videoRecycler, fragment.videos, fragment.getActivity());
                fragment.videoRecycler.setAdapter(fragment.videoAdapter);
                // Hidden only when the status is 1 and parsing finished; otherwise the progress
                // bar keeps its state.
                fragment.progressBar.setVisibility(View.GONE);
                // Load-more is set after the adapter, so paging always starts after the first page.
                fragment.videoAdapter.setLoadMoreListener(new LanguageLoadMoreListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
