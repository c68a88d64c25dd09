/*
 * Parses the language screen's video list response. On status 1 it stores the "videoes_language"
 * array on the activity and builds items from its first three entries. It then installs a new
 * VideoAdapter2 on the list, hides the progress bar and registers a LanguageLoadMoreListener built
 * on this listener. The activity's videoItems, videoArray and categoryJson fields hold the parsed
 * state.
 */
package app.videolist;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listing.VideoAdapter2;
import app.model.VideoItem;

public class LanguageResponseListener implements Response.Listener<String> {

    public final LaunguageActivity activity;

    public LanguageResponseListener(LaunguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The list is replaced before parsing, so after a non-1 status or a JSON error the
        // activity holds an empty list.
        activity.videoItems = new ArrayList();

        try {
           activity.responseJson = new JSONObject(response);
            if (activity.responseJson.getInt("status") == 1) {
               activity.videoArray = new JSONArray();

               activity.videoArray = activity.responseJson.getJSONArray("videoes_language");
                Log.d("data2", "hii==" + activity.videoArray);

                // Shows at most the first three entries at first, so an array of 2 gives two
                // items.
                for (int j = 0; j < 3 && j < activity.videoArray.length(); j++) {
                   activity.categoryJson = activity.videoArray.getJSONObject(j);
                    VideoItem item = new VideoItem();

                    // A missing key throws JSONException, which abandons the remaining entries and
                    // skips the adapter setup below.
                    item.setPkid(activity.categoryJson.getInt("pkid"));
                    item.setTitle(activity.categoryJson.getString("title"));
                    item.setCategory(activity.categoryJson.getString("category"));
                    item.setLanguage(activity.categoryJson.getString("language"));
                    item.setAliasName(activity.categoryJson.getString("aliasname"));
                    item.setVideoFileName(activity.categoryJson.getString("videofilename"));
                    item.setImageFileName(activity.categoryJson.getString("imagefilename"));

                    activity.videoItems.add(item);
                    Log.d("nilu", "hii123==" +activity.videoItems);
                }
                Log.d("nilu", "hii123==" +activity.videoItems);
                activity.adapter = new VideoAdapter2(activity.videoList, activity.videoItems, activity);
                activity.videoList.setAdapter(activity.adapter);
                activity.progressBar.setVisibility(View.GONE);

               activity.adapter.notifyDataSetChanged();
                Log.d("nilu", "hii123==" +activity.videoItems);
                activity.adapter.setLoadMoreListener(new LanguageLoadMoreListener(this));
            }
        }
        catch(JSONException e){
            e.printStackTrace();
        }
    }
}
