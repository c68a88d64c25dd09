/*
 * Reacts to the like button of the video player screen. Each toggle changes the like count that
 * the activity holds as text, posts the new count with PostRequestHelper and updates the shown
 * count. A like also adds the video to the local video database, and an unlike removes it.
 */
package app.videolist;

import android.widget.ImageView;

import com.garvivo.videostatusapp.Activity.Videoload2Activity;
import com.varunest.sparkbutton.SparkEventListener;

import app.model.VideoItem;

public class LikeButtonListener implements SparkEventListener {

    public final Videoload2Activity activity;

    public LikeButtonListener(Videoload2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEventAnimationEnd(ImageView likeButton, boolean isLiked) {
    }

    @Override
    public void onEvent(ImageView likeButton, boolean isLiked) {
        String str_alias=activity.aliasName;
        String str_video=activity.videoFileName;
        String str_image=activity.imageFileName;
        if (isLiked == true) {
            int likeCount = 0;
            // likeCount must hold a decimal integer, or parseInt throws NumberFormatException. For
            // example, "12" becomes 13.
            likeCount = Integer.parseInt(activity.likeCount) + 1;
            PostRequestHelper.execute(activity, "id", String.valueOf(activity.pkid), "like", String.valueOf(likeCount), "http://videostatus-api.example/admin_new/videostatus/api/likenews.php");
            activity.likeCountText.setText(String.valueOf(likeCount));
            activity.likeCount = String.valueOf(likeCount);

            activity.videoDatabase.openDatabase();
            activity.videoDatabase.insertVideo( new VideoItem(activity.pkid,activity.title,activity.category,activity.language, str_alias, str_video, str_image));



        } else {
            int likeCount = 0;
            likeCount = Integer.parseInt(activity.likeCount) - 1;
            // Unlike sends the count under the key "likevideo", while like uses "like".
            PostRequestHelper.execute(activity, "id", String.valueOf(activity.pkid), "likevideo", String.valueOf(likeCount), "http://videostatus-api.example/admin_new/videostatus/api/likenews.php");
            activity.likeCountText.setText(String.valueOf(likeCount));
            activity.likeCount = String.valueOf(likeCount);
            // Only the pkid is set on the item passed to deleteVideo.
            activity.videoDatabase.deleteVideo(new VideoItem(activity.pkid));


        }
    }

    @Override
    public void onEventAnimationStart(ImageView likeButton, boolean isLiked) {
    }
}
