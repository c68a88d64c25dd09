/*
 * Replaces the language list's placeholder row with up to three more videos parsed from the
 * activity's JSON array. It then refreshes the adapter and calls its setLoaded. The activity's
 * itemJson field holds each entry as it is parsed.
 */
package app.videolist;

import org.json.JSONException;

import app.model.VideoItem;

public class LanguageLoadMoreRunnable implements Runnable {

    public final LanguageLoadMoreListener2 host;

    public LanguageLoadMoreRunnable(LanguageLoadMoreListener2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Assumes the last entry is the null placeholder added by LanguageLoadMoreListener2.
        // notifyItemRemoved gets the size after removal, which is the index the placeholder held.
        host.host.activity.videoItems.remove(host.host.activity.videoItems.size() - 1);
        host.host.activity.adapter.notifyItemRemoved(host.host.activity.videoItems.size());

        int index = host.host.activity.videoItems.size();
        int end = index + 3;

        // Indices past the array's end make getJSONObject throw JSONException, which is caught, so
        // the last page can add fewer than three. For example, with 5 of 7 items shown, indices 5
        // and 6 are added and index 7 fails.
        for (int i = index; i < end; i++) {

            VideoItem item = new VideoItem();
            try {
                host.host.activity.itemJson = host.host.activity.videoArray.getJSONObject(i);

                item.setPkid(host.host.activity.itemJson.getInt("pkid"));
                item.setTitle(host.host.activity.itemJson.getString("title"));
                item.setCategory(host.host.activity.itemJson.getString("category"));
                item.setLanguage(host.host.activity.itemJson.getString("language"));
                item.setAliasName(host.host.activity.itemJson.getString("aliasname"));
                item.setVideoFileName(host.host.activity.itemJson.getString("videofilename"));
                item.setImageFileName(host.host.activity.itemJson.getString("imagefilename"));

                host.host.activity.videoItems.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        host.host.activity.adapter.notifyDataSetChanged();
        host.host.activity.adapter.setLoaded();
    }
}
