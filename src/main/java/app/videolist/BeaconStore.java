/*
 * Stores beacon ids in a single-column SQLite table. open() must run first, because it creates the
 * helper and the writable database that insertBeacon, deleteBeacon and getBeacon all use through
 * the shared database field. Called before open(), they find that field null.
 */
package app.videolist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BeaconStore {

    public final Context context;
    public SQLiteDatabase database;
    public BeaconDbHelper dbHelper;
    public BeaconStore(Context ctx){
        context = ctx;
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails.
     */
    public long insertBeacon(String beaconName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id",beaconName);
        long id = database.insert("beaconTable", null, contentValues);
        return id;
    }

    public BeaconStore open() {
        dbHelper = new BeaconDbHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * True only when at least one row with this id was removed.
     */
    public boolean deleteBeacon(String rowId){
        // a null id matches no row
        if (rowId == null) {
            return false;
        }
        return database.delete("beaconTable",BeaconDbHelper._ID + "=?",new String[]{rowId})>0;
    }

    /**
     * Joins the id of every matching row with no separator, so two rows with id "7" give "77".
     * Returns an empty string when nothing matches.
     */
    public String getBeacon(String rowId){
        // a null id matches no row
        if (rowId == null) {
            return "";
        }
        Cursor cursor = database.rawQuery("Select * from " + "beaconTable" + " where " + "_id" + " = ?", new String[]{rowId});

        StringBuilder buffer= new StringBuilder();
        int idColumn = cursor.getColumnIndex(BeaconDbHelper._ID);

        for(cursor.moveToFirst();!cursor.isAfterLast(); cursor.moveToNext()){
            buffer.append(cursor.getString(idColumn));
        }
        cursor.close();
        return buffer.toString();
    }

    private static class BeaconDbHelper extends SQLiteOpenHelper {
        private static final String _ID = "_id";
        private static final String TABLE_NAME = "beaconTable";
        private static final String DATABASE_NAME = "BeaconDatabase";
        private static final int DATABASE_VERSION = 1;
        private static final String CREATE_DB_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" + _ID + " INTEGER NOT NULL);";

        public BeaconDbHelper(Context context) {
            super(context,DATABASE_NAME,null,DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_DB_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // An upgrade discards all stored rows, because the table is dropped and then recreated
            // empty.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(sqLiteDatabase);
        }
    }


}
