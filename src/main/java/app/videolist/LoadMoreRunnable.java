/*
 * Replaces the category list's placeholder row with up to three more videos, likes included,
 * parsed from the activity's stored JSON array. It then refreshes the adapter and calls its
 * resetLoading. The activity's responseJson field holds each entry as it is parsed.
 */
package app.videolist;

import org.json.JSONException;

import app.model.VideoItem;

public class LoadMoreRunnable implements Runnable {

    public final LoadMoreListener2 host;

    public LoadMoreRunnable(LoadMoreListener2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        // A refresh in the meantime emptied or replaced the list, and its loading row with it.
        if (!host.host.activity.categoryItems.contains(null)) {
            return;
        }
        // The placeholder is assumed to be the last entry. notifyItemRemoved gets the size after
        // removal, which is the index it held.
        host.host.activity.categoryItems.remove(host.host.activity.categoryItems.size() - 1);
        host.host.activity.adapter.notifyItemRemoved(host.host.activity.categoryItems.size());

        int index = host.host.activity.categoryItems.size();
        int end = index + 3;

        // An index past the array's end throws JSONException and is skipped. For example, with 6
        // of 7 items shown, index 6 is added and indices 7 and 8 fail.
        for (int i = index; i < end; i++) {

            VideoItem item = new VideoItem();
            try {
                host.host.activity.responseJson = host.host.activity.videoArray.getJSONObject(i);

                item.setPkid(host.host.activity.responseJson.getInt("pkid"));
                item.setTitle(host.host.activity.responseJson.getString("title"));
                item.setCategory(host.host.activity.responseJson.getString("category"));
                item.setLanguage(host.host.activity.responseJson.getString("language"));
                item.setAliasName(host.host.activity.responseJson.getString("aliasname"));
                item.setVideoFileName(host.host.activity.responseJson.getString("videofilename"));
                item.setImageFileName(host.host.activity.responseJson.getString("imagefilename"));
                item.setLikes(host.host.activity.responseJson.getString("like"));

                host.host.activity.categoryItems.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        host.host.activity.adapter.notifyDataSetChanged();
        host.host.activity.adapter.resetLoading();
    }
}
