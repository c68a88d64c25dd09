/*
 * Lists downloaded videos by scanning a directory rather than by querying tables. The
 * SQLiteOpenHelper base keeps only empty create and upgrade hooks.
 */
package app.videolist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseHelper extends SQLiteOpenHelper {

    // No database is opened: the downloads are the .mp4 files saved in the download directory.
    public DatabaseHelper(Context context) {
        super(context, null, null, 1);
    }

    /**
     * Returns only .mp4 files, sorted by path and titled by the file name without its extension,
     * so "song.mp4" becomes "song". A missing or unreadable directory makes listFiles return null,
     * which gives an empty list. The absolute path is stored as both the video and the image file
     * name.
     */
    public ArrayList<VideoItem> getItems(File directory) {
        ArrayList<VideoItem> items = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                if (file.isFile() && name.endsWith(".mp4")) {
                    String title = name.substring(0, name.length() - 4);
                    items.add(new VideoItem(0, title, "", "", "", file.getAbsolutePath(), file.getAbsolutePath()));
                }
            }
        }
        return items;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
