/*
 * Stores liked VideoItem objects in the allvideostatuslike table created by DatabaseHelper and
 * reads them back. Each public operation opens the helper's writable database into the shared
 * database field, runs one SQL action, then closes the helper, so calls must not overlap across
 * threads.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoDatabase {

    /**
     * Reassigned by every openDatabase call and closed by closeDatabase; only valid between that
     * pair.
     */
    public SQLiteDatabase database;
    public SQLiteOpenHelper helper;

    public VideoDatabase(Context context) {
        helper = new DatabaseHelper(context);
    }

    // Inserting a video into the liked videos table
    public VideoItem insertVideo(VideoItem video) {
        openDatabase();
        ContentValues values = new ContentValues();
        // Every value goes into a NOT NULL column; a null string makes the insert fail and return
        // -1, which then becomes favId.
        values.put("pkid", video.getPkid());
        values.put("title", video.getTitle());
        values.put("category", video.getCategory());
        values.put("language", video.getLanguage());
        values.put("aliasname", video.getAliasName());
        values.put("videofilename", video.getVideoFileName());
        values.put("imagefilename", video.getImageFileName());
        // insert row
        int favId = (int) database.insert("allvideostatuslike", null, values);
        // The new row id is the item's favid; its pkid stays the server's, which deleteVideo matches.
        video.setFavId(favId);
        closeDatabase();
        return video;
    }

    public void closeDatabase() {
        Log.i("EMP_MNGMNT_SYS", "Database Closed");
        // Closing the helper closes the database it opened, leaving the database field pointing at
        // a closed connection.
        helper.close();
    }

    // get all videos
    public List<VideoItem> getAllVideos() {
        List<VideoItem> videos = new ArrayList<>();
        // Newest likes come first because AUTOINCREMENT gives each insert a larger favid.
        String selectQuery = "SELECT  * FROM allvideostatuslike ORDER BY favid DESC";
        openDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                VideoItem video = new VideoItem();
                video.setFavId((cursor.getInt(cursor.getColumnIndex("favid"))));
                video.setPkid((cursor.getInt(cursor.getColumnIndex("pkid"))));
                video.setTitle((cursor.getString(cursor.getColumnIndex("title"))));
                video.setCategory((cursor.getString(cursor.getColumnIndex("category"))));
                video.setLanguage((cursor.getString(cursor.getColumnIndex("language"))));
                video.setAliasName((cursor.getString(cursor.getColumnIndex("aliasname"))));
                video.setVideoFileName((cursor.getString(cursor.getColumnIndex("videofilename"))));
                video.setImageFileName((cursor.getString(cursor.getColumnIndex("imagefilename"))));
                Log.d("returnid", "get id:" + cursor.getInt(cursor.getColumnIndex("pkid")));
                Log.d("returnid", "get id:" + videos);
                videos.add(video);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDatabase();
        return videos;
    }

    // deleting video from table
    public void deleteVideo(VideoItem video) {
        openDatabase();
        // Matches on the server pkid, not favid, so every stored copy of that video is removed;
        // the int is concatenated into the clause instead of passed as an argument.
        database.delete("allvideostatuslike", "pkid" + "=" + video.getPkid(), null);
        closeDatabase();
    }

    public void openDatabase() {
        Log.i("EMP_MNGMNT_SYS", "Database Opened");
        // On first use this creates the file and table through DatabaseHelper.onCreate.
        database = helper.getWritableDatabase();
    }
}
