/*
 * Delayed step of the FullVideoListActivity load-more cycle, run by VideoListLoadMoreListener five
 * seconds after it appends a null loading row. It removes that row, taken to be the last entry. It
 * converts up to three further entries of videoArray into VideoItem objects, appends them to
 * videoList and updates gridAdapter. It reads and writes the activity's videoList, videoArray,
 * responseJson and gridAdapter fields directly.
 */
package app.videolist;

import com.garvivo.videostatusapp.Activity.FullVideoListActivity;

import app.model.VideoItem;

import org.json.JSONException;

/**
 * Task that appends the next videos from the loaded JSON array.
 */
public class LoadMoreVideosTask implements Runnable {
    public final VideoListLoadMoreListener listener;

    public LoadMoreVideosTask(VideoListLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FullVideoListActivity activity = listener.responseListener.activity;

        // Remove the placeholder entry added before the delay
        activity.videoList.remove(activity.videoList.size() - 1);
        // After the removal, size() is the removed row's position: 9 entries with the row last
        // become 8, so position 8 is reported.
        activity.gridAdapter.notifyItemRemoved(activity.videoList.size());

        // Load data
        int index = activity.videoList.size();
        int end = index + 3;
        // A missing array entry or key throws JSONException, caught per item: with 13 videos and
        // 12 shown, index 12 is added and 13 and 14 are skipped.
        for (int i = index; i < end; i++) {
            VideoItem video = new VideoItem();
            try {
                activity.responseJson = activity.videoArray.getJSONObject(i);
                video.setPkid(activity.responseJson.getInt("pkid"));
                video.setTitle(activity.responseJson.getString("title"));
                video.setCategory(activity.responseJson.getString("category"));
                video.setLanguage(activity.responseJson.getString("language"));
                video.setAliasName(activity.responseJson.getString("aliasname"));
                video.setVideoFileName(activity.responseJson.getString("videofilename"));
                video.setImageFileName(activity.responseJson.getString("imagefilename"));
                activity.videoList.add(video);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Called after appending, then setLoaded() so the adapter can accept the next load-more request.
        activity.gridAdapter.notifyDataSetChanged();
        activity.gridAdapter.setLoaded();
    }
}
