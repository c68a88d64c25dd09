/*
 * Parses the related-videos response from Volley into VideoItem objects and shows them in the
 * activity's related RecyclerView through a GridVideoAdapter2. The response JSON, the full videos
 * array, the current item and the list are kept in public fields of the activity. A
 * LanguageLoadMoreListener2 built from this listener is registered on the adapter afterwards, so
 * later loading can reach the same array and list.
 */
package app.videolist;

import android.util.Log;

import com.android.volley.Response;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;

import app.listing.GridVideoAdapter2;
import app.model.VideoItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoLoad2ResponseListener implements Response.Listener<String> {
    public final Videoload2Activity activity;

    public VideoLoad2ResponseListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        // A new list replaces the old one on each response, even if parsing later fails.
        activity.videoItems = new ArrayList<>();

        try {

            activity.responseJson = new JSONObject(response);
            int responseStatus = activity.responseJson.getInt("status");

            // Any status other than 1 leaves the list empty and creates no adapter. A
            // JSONException from a missing key ends parsing, and the items read so far remain in
            // the list but are never attached.
            if (responseStatus == 1) {
                activity.videoArray = new JSONArray();
                activity.videoArray = activity.responseJson.getJSONArray("videoes");
                Log.d("data2", "hii==" + activity.videoArray);
                // Three videos are read, or the whole array when it holds fewer.
                for (int i = 0; i < 3 && i < activity.videoArray.length(); i++) {
                    activity.itemJson = activity.videoArray.getJSONObject(i);
                    VideoItem videoItem = new VideoItem();
                    videoItem.setPkid(activity.itemJson.getInt("pkid"));
                    videoItem.setTitle(activity.itemJson.getString("title"));
                    videoItem.setCategory(activity.itemJson.getString("category"));
                    videoItem.setLanguage(activity.itemJson.getString("language"));
                    videoItem.setAliasName(activity.itemJson.getString("aliasname"));
                    videoItem.setVideoFileName(activity.itemJson.getString("videofilename"));
                    videoItem.setImageFileName(activity.itemJson.getString("imagefilename"));
                    activity.videoItems.add(videoItem);
                    Log.d("applog", "hii123==" + activity.videoItems);
                }
                Log.d("applog", "hii123==" + activity.videoItems);
                // The adapter is created only after the list is filled, so it first shows the
                // parsed items.
                activity.adapter = new GridVideoAdapter2(activity.relatedRecycler, activity.videoItems, activity);
                activity.relatedRecycler.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                Log.d("applog", "hii123==" + activity.videoItems);
                // The load-more listener is set last, once the adapter it is registered on exists.
                activity.adapter.setOnLoadMoreListener(new LanguageLoadMoreListener2(this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
