/*
 * Delayed step of video paging for FullVideoFragment. It removes the null loading row and appends
 * up to three VideoItems read from orientationArray, starting at the current list size. It then
 * notifies the adapter and calls setLoaded so the next load-more can fire.
 */
package app.home;

import app.model.VideoItem;

import org.json.JSONException;

public class VideoLoadMoreTask implements Runnable {
    public final VideoLoadMoreListener2 listener;

    public VideoLoadMoreTask(VideoLoadMoreListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A refresh in the meantime emptied or replaced the list, and its loading row with it.
        if (!listener.listener.fragment.videoList.contains(null)) {
            return;
        }
        // After the guard the null is the last element: 7 items become 6, and notifyItemRemoved(6)
        // names the row that held it.
        listener.listener.fragment.videoList.remove(listener.listener.fragment.videoList.size() - 1);
        listener.listener.fragment.videoAdapter.notifyItemRemoved(listener.listener.fragment.videoList.size());

        //Generating more videos
        int index = listener.listener.fragment.videoList.size();
        int end = index + 3;
        // Indices past the array end throw JSONException and are skipped one at a time: with 8
        // entries and 6 shown, i = 8 fails and 2 videos are added. An entry missing any of the
        // seven keys is skipped the same way, because the add comes last.
        for (int i = index; i < end; i++) {
            VideoItem item = new VideoItem();
            try {
                listener.listener.fragment.orientationJson = listener.listener.fragment.orientationArray.getJSONObject(i);
                item.setPkid(listener.listener.fragment.orientationJson.getInt("pkid"));
                item.setTitle(listener.listener.fragment.orientationJson.getString("title"));
                item.setCategory(listener.listener.fragment.orientationJson.getString("category"));
                item.setLanguage(listener.listener.fragment.orientationJson.getString("language"));
                item.setAliasName(listener.listener.fragment.orientationJson.getString("aliasname"));
                item.setVideoFileName(listener.listener.fragment.orientationJson.getString("videofilename"));
                item.setImageFileName(listener.listener.fragment.orientationJson.getString("imagefilename"));
                listener.listener.fragment.videoList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        listener.listener.fragment.videoAdapter.notifyDataSetChanged();
        listener.listener.fragment.videoAdapter.setLoaded();
    }
}
