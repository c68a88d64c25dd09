package app.home;

import java.util.ArrayList;

import app.model.VideoItem;

import org.json.JSONException;

/**
 * Runs after the delay set by LoadMoreCallback, replacing the trailing null placeholder with up to
 * three more entries from fullscreenArray.
 */
public class LoadMoreRunnable implements Runnable {

    public final LoadMoreCallback parent;

    public LoadMoreRunnable(LoadMoreCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        //remove progress item
        parent.parent.fragment.fullscreenVideos.remove(parent.parent.fragment.fullscreenVideos.size() - 1);
        parent.parent.fragment.fullscreenAdapter.notifyItemRemoved(parent.parent.fragment.fullscreenVideos.size());
        //add items one by one
        int start = parent.parent.fragment.fullscreenVideos.size();
        // Example: with 6 items loaded, entries at array indexes 6, 7 and 8 are read.
        int end = start + 3;

        for (int i = start + 1; i <= end; i++) {
            VideoItem video = new VideoItem();
            // Past the end of fullscreenArray getJSONObject throws; the exception is caught per
            // entry, so a short final page just adds fewer items.
            try {
                parent.parent.fragment.fullscreenItemJson=  parent.parent.fragment.fullscreenArray.getJSONObject(i-1);
                video.setPkid(parent.parent.fragment.fullscreenItemJson.getInt("pkid"));
                video.setTitle(parent.parent.fragment.fullscreenItemJson.getString("title"));
                video.setCategory(parent.parent.fragment.fullscreenItemJson.getString("category"));
                video.setLanguage(parent.parent.fragment.fullscreenItemJson.getString("language"));
                video.setAliasName(parent.parent.fragment.fullscreenItemJson.getString("aliasname"));
                video.setVideoFileName(parent.parent.fragment.fullscreenItemJson.getString("videofilename"));
                video.setImageFileName(parent.parent.fragment.fullscreenItemJson.getString("imagefilename"));
                parent.parent.fragment.fullscreenVideos.add(video);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        parent.parent.fragment.fullscreenAdapter.notifyDataSetChanged();
        // Lets the adapter fire onLoadMore again for the next page.
        parent.parent.fragment.fullscreenAdapter.resetLoading();
    }
}
