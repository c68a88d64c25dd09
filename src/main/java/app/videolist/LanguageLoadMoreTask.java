/*
 * Delayed step of the LaunguageActivity load-more cycle. It drops the null loading row that
 * LanguageLoadMoreListener appended, parses up to the next three entries of videoArray into
 * VideoItem objects and appends them to videoItems. It then has the adapter redraw and accept
 * further load requests. It shares the activity's list, JSON array, categoryJson field and adapter
 * with the listener.
 */
package app.videolist;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;

import app.model.VideoItem;

import org.json.JSONException;

public class LanguageLoadMoreTask implements Runnable {
    public final LanguageLoadMoreListener loadMoreListener;

    public LanguageLoadMoreTask(LanguageLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void run() {
        LaunguageActivity activity = loadMoreListener.loader.activity;

        // A refresh in the meantime emptied or replaced the list, and its loading row with it.
        if (!activity.videoItems.contains(null)) {
            return;
        }
        // Remove the placeholder entry added before the delay
        activity.videoItems.remove(activity.videoItems.size() - 1);
        // After the removal, size() equals the position the row occupied: 7 entries with the row
        // at 6 become 6, so position 6 is reported removed.
        activity.adapter.notifyItemRemoved(activity.videoItems.size());

        // Load data
        int index = activity.videoItems.size();
        int end = index + 3;
        // An index past the array's end makes getJSONObject throw JSONException, which is caught
        // per item, so near the end fewer than three are added: with 10 shown of 11, i=10 is added
        // and 11 and 12 are skipped. A missing key skips only that item.
        for (int i = index; i < end; i++) {
            VideoItem video = new VideoItem();
            try {
                activity.categoryJson = activity.videoArray.getJSONObject(i);
                video.setPkid(activity.categoryJson.getInt("pkid"));
                video.setTitle(activity.categoryJson.getString("title"));
                video.setCategory(activity.categoryJson.getString("category"));
                video.setLanguage(activity.categoryJson.getString("language"));
                video.setAliasName(activity.categoryJson.getString("aliasname"));
                video.setVideoFileName(activity.categoryJson.getString("videofilename"));
                video.setImageFileName(activity.categoryJson.getString("imagefilename"));
                activity.videoItems.add(video);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        activity.adapter.notifyDataSetChanged();
        activity.adapter.resetLoading();
    }
}
