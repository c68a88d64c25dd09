/*
 * Parses the language-video response into VideoItem objects on HomeFragment and shows them through
 * a new SmallVideoAdapter on the wallpaper list, then hides the wallpaper loader. Parsing runs
 * only when the status is 1. A JSONException from any field is printed and ends the method, so no
 * adapter is installed.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.SmallVideoAdapter;
import app.model.VideoItem;

/**
 * Success callback for the language request. It fills the wallpaper row with up to six videos and has no
 * load-more.
 */
public class HomeLanguageResponseListener implements Response.Listener<String> {
    public final HomeFragment fragment;

    public HomeLanguageResponseListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Replaced on every response before the status check, so a status other than 1 leaves an
        // empty list that is not handed to any adapter.
        fragment.languageVideos = new ArrayList<>();
        try {
            fragment.languageResponse = new JSONObject(response);
            int status = fragment.languageResponse.getInt("status");
            if (status == 1) {
                fragment.languageVideoArray = new JSONArray();
                fragment.languageVideoArray = fragment.languageResponse.getJSONArray("videoes_language");
                Log.d("data2", "hii==" + fragment.languageVideoArray);

                // At most six entries are read; a shorter array is read whole.
                for (int i = 0; i < 6 && i < fragment.languageVideoArray.length(); i++) {
                    // An entry missing any of the eight keys throws here or below, ending the loop
                    // and the method before the adapter is set.
                    fragment.languageItemJson = fragment.languageVideoArray.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.setPkid(fragment.languageItemJson.getInt("pkid"));
                    item.setTitle(fragment.languageItemJson.getString("title"));
                    item.setCategory(fragment.languageItemJson.getString("category"));
                    item.setLanguage(fragment.languageItemJson.getString("language"));
                    item.setAliasName(fragment.languageItemJson.getString("aliasname"));
                    item.setVideoFileName(fragment.languageItemJson.getString("videofilename"));
                    item.setImageFileName(fragment.languageItemJson.getString("imagefilename"));
                    item.setLikes(fragment.languageItemJson.getString("like"));
                    fragment.languageVideos.add(item);
                    Log.d("zorin", "hii123==" + fragment.languageVideos);
                }

                Log.d("zorin", "hii123==" + fragment.fullscreenVideos);
                // SmallVideoAdapter gets languageVideos. No load-more listener is attached, so
                // only this first page is ever shown.
                fragment.wallpaperAdapter = new SmallVideoAdapter(fragment.wallpaperList, fragment.languageVideos, fragment.getActivity());
                fragment.wallpaperList.setAdapter(fragment.wallpaperAdapter);
                // The wallpaper loader is hidden only on this success path; after a parse failure
                // it keeps its state.
                fragment.wallpaperLoader.setVisibility(View.GONE);

                // The adapter was just built around the finished list, so this notify only follows
                // construction.
                fragment.wallpaperAdapter.notifyDataSetChanged();
                Log.d("zorin", "hii123==" + fragment.languageVideos);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
