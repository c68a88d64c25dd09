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

/**
 * Opens and closes the helper around every call, so each method is self-contained.
 */
public class VideoDatabase {

    public SQLiteDatabase database;
    public SQLiteOpenHelper helper;

    public VideoDatabase(Context context) {
        helper = new DatabaseHelper(context);
    }

    // Inserting a video into the liked videos table
    public VideoItem insertVideo(VideoItem category) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("pkid", category.getPkid());
        values.put("title", category.getTitle());
        values.put("category", category.getCategory());
        values.put("language", category.getLanguage());
        values.put("aliasname", category.getAliasName());
        values.put("videofilename", category.getVideoFileName());
        values.put("imagefilename", category.getImageFileName());
        // insert row
        int tag_id = (int) database.insert("allvideostatuslike", null, values);
        // The new row id is the item's favid; its pkid stays the server's, which deleteVideo matches.
        category.setFavId(tag_id);
        closeDatabase();
        return category;
    }

    public void closeDatabase() {
        Log.i("EMP_MNGMNT_SYS", "Database Closed");
        helper.close();
    }

    // get all videos
    public List<VideoItem> getAllVideos() {
        List<VideoItem> labels = new ArrayList<>();
        // Newest likes first, because favid grows with each insert.
        String selectQuery = "SELECT  * FROM allvideostatuslike ORDER BY favid DESC";
        openDatabase();
        Cursor c = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                VideoItem t = new VideoItem();
                t.setFavId((c.getInt(c.getColumnIndex("favid"))));
                t.setPkid((c.getInt(c.getColumnIndex("pkid"))));
                t.setTitle((c.getString(c.getColumnIndex("title"))));
                t.setCategory((c.getString(c.getColumnIndex("category"))));
                t.setLanguage((c.getString(c.getColumnIndex("language"))));
                t.setAliasName((c.getString(c.getColumnIndex("aliasname"))));
                t.setVideoFileName((c.getString(c.getColumnIndex("videofilename"))));
                t.setImageFileName((c.getString(c.getColumnIndex("imagefilename"))));
                Log.d("returnid", "get id:" + c.getInt(c.getColumnIndex("pkid")));
                Log.d("returnid", "get id:" + labels);
                labels.add(t);
            } while (c.moveToNext());
        }
        c.close();
        closeDatabase();
        return labels;
    }

    // deleting video from table
    public void deleteVideo(VideoItem category) {
        openDatabase();
        // Deletes every row with this pkid, including duplicates.
        database.delete("allvideostatuslike", "pkid" + "=" + category.getPkid(), null);
        closeDatabase();
    }

    public void openDatabase() {
        Log.i("EMP_MNGMNT_SYS", "Database Opened");
        // Writable, since the same handle serves inserts and deletes.
        database = helper.getWritableDatabase();
    }
}
