/*
 * Names the app's SQLite file and creates its one table, allvideostatuslike, whose columns match
 * the fields VideoDatabase writes. favid is an autoincrement primary key, while pkid has no unique
 * constraint, so the same server video can be stored more than once.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME="allvideostatus.db";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number is higher than the version recorded
     * in the existing database file.
     */
    private static final int DATABASE_VERSION=1;
    public DatabaseHelper (Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except favid is NOT NULL, so inserting a VideoItem with any null string
        // field fails and SQLiteDatabase.insert returns -1.
        String CREATE_TABLE  =  "CREATE TABLE allvideostatuslike" + "("
                + "favid" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "pkid" + " INTEGER NOT NULL,"
                + "title" + " TEXT NOT NULL, "
                + "category" + " TEXT NOT NULL,"
                + "language" + " TEXT NOT NULL, "
                + "aliasname" + " TEXT NOT NULL,"
                + "videofilename" + " TEXT NOT NULL, "
                + "imagefilename" + " TEXT NOT NULL)";
        db.execSQL(CREATE_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Uses the same schema text as onCreate; keep both statements in step when columns change.
        String CREATE_TABLE  =  "CREATE TABLE allvideostatuslike" + "("
                + "favid" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "pkid" + " INTEGER NOT NULL,"
                + "title" + " TEXT NOT NULL, "
                + "category" + " TEXT NOT NULL,"
                + "language" + " TEXT NOT NULL, "
                + "aliasname" + " TEXT NOT NULL,"
                + "videofilename" + " TEXT NOT NULL, "
                + "imagefilename" + " TEXT NOT NULL)";
        db.execSQL(CREATE_TABLE);
    }
}
