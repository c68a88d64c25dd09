package app.home;

import java.util.ArrayList;

import app.model.VideoItem;

import org.json.JSONException;

/**
 * Runs after the delay set by LoadMoreCallback, replacing the trailing null placeholder with up to
 * three more entries from pendingArray.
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
        parent.parent.fragment.fullscreenAdapter.d(parent.parent.fragment.fullscreenVideos.size());
        //add items one by one
        int start = parent.parent.fragment.fullscreenVideos.size();
        // Example: with 6 items loaded, entries at array indexes 6, 7 and 8 are read.
        int end = start + 3;

        for (int i = start + 1; i <= end; i++) {
            VideoItem fullscreen1 = new VideoItem();
            // Past the end of pendingArray getJSONObject throws; the exception is caught per
            // entry, so a short final page just adds fewer items.
            try {
                parent.parent.fragment.categoryItemJson=  parent.parent.fragment.pendingArray.getJSONObject(i-1);
                fullscreen1.setPkid(parent.parent.fragment.categoryItemJson.getInt("pkid"));
                fullscreen1.setTitle(parent.parent.fragment.categoryItemJson.getString("title"));
                fullscreen1.setCategory(parent.parent.fragment.categoryItemJson.getString("category"));
                fullscreen1.setLanguage(parent.parent.fragment.categoryItemJson.getString("language"));
                fullscreen1.setAliasName(parent.parent.fragment.categoryItemJson.getString("aliasname"));
                fullscreen1.setVideoFileName(parent.parent.fragment.categoryItemJson.getString("videofilename"));
                fullscreen1.setImageFileName(parent.parent.fragment.categoryItemJson.getString("imagefilename"));
                parent.parent.fragment.fullscreenVideos.add(fullscreen1);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        parent.parent.fragment.fullscreenAdapter.d();
        // Lets the adapter fire onLoadMore again for the next page.
        parent.parent.fragment.fullscreenAdapter.resetLoading();
    }
}
