/*
 * Delayed second step of home latest-video paging, posted by VideoLoadMoreListener. It drops the
 * null loading row and parses up to three more entries of the stored videoArray into VideoItem
 * objects. It then refreshes the grid adapter and resets its loading state.
 */
package app.home;

import org.json.JSONException;

import app.model.VideoItem;

public class VideoPageLoader implements Runnable {
    public final VideoLoadMoreListener owner;

    public VideoPageLoader(final VideoLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // remove the null placeholder added by the load-more listener
        this.owner.owner.fragment.latestVideos.remove(this.owner.owner.fragment.latestVideos.size() - 1);
        // Because the loading row was last, the size after removal is its former position.
        this.owner.owner.fragment.latestVideoAdapter.notifyItemRemoved(this.owner.owner.fragment.latestVideos.size());
        int start = this.owner.owner.fragment.latestVideos.size();
        int end = start + 3;
        // Example: 7 entries with 6 shown gives indices 6 to 8; indices 7 and 8 throw
        // JSONException, which is caught per item, so 1 video is added.
        for (int i = start; i < end; i++) {
            VideoItem videoItem = new VideoItem();
            try {
                // A missing key skips just this entry, because the item is added only after all
                // its fields are set.
                this.owner.owner.fragment.videoItemJson = this.owner.owner.fragment.videoArray.getJSONObject(i);
                videoItem.setPkid( this.owner.owner.fragment.videoItemJson.getInt("pkid"));
                videoItem.setTitle( this.owner.owner.fragment.videoItemJson.getString("title"));
                videoItem.setCategory( this.owner.owner.fragment.videoItemJson.getString("category"));
                videoItem.setLanguage( this.owner.owner.fragment.videoItemJson.getString("language"));
                videoItem.setAliasName( this.owner.owner.fragment.videoItemJson.getString("aliasname"));
                videoItem.setVideoFileName( this.owner.owner.fragment.videoItemJson.getString("videofilename"));
                videoItem.setImageFileName( this.owner.owner.fragment.videoItemJson.getString("imagefilename"));
                // The like value is stored as a string in the likes field.
                videoItem.setLikes( this.owner.owner.fragment.videoItemJson.getString("like"));
                this.owner.owner.fragment.latestVideos.add(videoItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.owner.owner.fragment.latestVideoAdapter.notifyDataSetChanged();
        this.owner.owner.fragment.latestVideoAdapter.resetLoading();
    }
}
