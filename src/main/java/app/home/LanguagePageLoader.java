/*
 * Delayed second step of TrendingFragment video paging, posted by LanguageLoadMoreListener. It
 * removes the null loading row and reads up to three more entries from the stored video array into
 * VideoItem objects. It then refreshes the adapter and resets its loading state.
 */
package app.home;

import org.json.JSONException;

import app.model.VideoItem;

public class LanguagePageLoader implements Runnable {

    public final LanguageLoadMoreListener owner;

    public LanguagePageLoader(final LanguageLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A refresh in the meantime emptied or replaced the list, and its loading row with it.
        if (!this.owner.owner.fragment.videos.contains(null)) {
            // Returning here also skips the notify and resetLoading calls below.
            return;
        }
        // remove the null placeholder added by the load-more listener
        this.owner.owner.fragment.videos.remove(this.owner.owner.fragment.videos.size() - 1);
        // Size after removal equals the removed row's former index.
        this.owner.owner.fragment.videoAdapter.notifyItemRemoved(this.owner.owner.fragment.videos.size());
        int start = this.owner.owner.fragment.videos.size();
        // Example: 6 shown of 8 stored gives start 6 and end 9; index 8 throws JSONException,
        // which is caught, so 2 items are added.
        int end = start + 3;
        for (int i = start; i < end; i++) {
            VideoItem item = new VideoItem();
            try {
                // The entry goes into the shared statusJson field before its keys are read; a
                // missing key skips only this item, since add comes after all setters.
                this.owner.owner.fragment.statusJson = this.owner.owner.fragment.videoArray.getJSONObject(i);
                item.setPkid(this.owner.owner.fragment.statusJson.getInt("pkid"));
                item.setTitle(this.owner.owner.fragment.statusJson.getString("title"));
                item.setCategory(this.owner.owner.fragment.statusJson.getString("category"));
                item.setLanguage(this.owner.owner.fragment.statusJson.getString("language"));
                item.setAliasName(this.owner.owner.fragment.statusJson.getString("aliasname"));
                item.setVideoFileName(this.owner.owner.fragment.statusJson.getString("videofilename"));
                item.setImageFileName(this.owner.owner.fragment.statusJson.getString("imagefilename"));
                item.setLikes(this.owner.owner.fragment.statusJson.getString("like"));
                this.owner.owner.fragment.videos.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.owner.owner.fragment.videoAdapter.notifyDataSetChanged();
        this.owner.owner.fragment.videoAdapter.resetLoading();
    }
}
