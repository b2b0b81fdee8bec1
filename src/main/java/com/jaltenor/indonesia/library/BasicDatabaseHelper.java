/*
 * Keeps one read-write SQLite handle to a database that is copied from the app assets when no
 * usable file exists yet. It then reads the rows as VideoItem objects in random order and writes
 * bookmark values back. The constructor sets the static path and name, probes for the file, copies
 * when the probe fails, and opens the database field. getRandomVideos and updateBookmark both go
 * through that field, and close releases it before the helper's own handle. onCreate and onUpgrade
 * are empty, so the tables come only from the asset file.
 */
package com.jaltenor.indonesia.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class BasicDatabaseHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public static String databasePath;
    public static String databaseName;

    public final Context context;

    public BasicDatabaseHelper(Context context) {
        // Version 5 goes to SQLiteOpenHelper, but with an empty onUpgrade a version change leaves
        // the stored tables as they are.
        super(context, "basicdatabase2019.db", null, 5);
        this.context = context;
        // databasePath ends with a slash so it can be joined directly to databaseName; both fields
        // are static, so the most recently built helper sets them for all instances.
        BasicDatabaseHelper.databasePath = context.getDatabasePath("basicdatabase2019.db").getParent() + "/";
        BasicDatabaseHelper.databaseName = "basicdatabase2019.db";

        boolean databaseExist;

        String PATH_DATABASE = BasicDatabaseHelper.databasePath + BasicDatabaseHelper.databaseName;

        // The field has no initializer, so it is null in every new instance and this block runs on
        // each construction.
        if (database == null) {
            SQLiteDatabase checkDB = null;
            try {
                // Opening read-only is only a probe; an SQLException leaves checkDB null, which
                // counts as no database.
                checkDB = SQLiteDatabase.openDatabase(BasicDatabaseHelper.databasePath + BasicDatabaseHelper.databaseName, null,
                        SQLiteDatabase.OPEN_READONLY);
            } catch (SQLException e) {
                Log.e("TAG", "Error while checking db");
            }

            if (checkDB != null) {
                checkDB.close();
            }

            databaseExist = checkDB != null;

            if (!databaseExist) {
                // Opening and closing through SQLiteOpenHelper has it create the database
                // directory and file, which the copy then overwrites with the asset contents.
                this.getReadableDatabase();
                this.close();
                try {
                    this.copyDatabase();
                } catch (IOException e) {
                    Log.e("TAG", "Copying error");
                    // A failed copy aborts construction with an Error rather than returning a
                    // helper whose database field is still null.
                    throw new Error("Error copying database!");
                }
            }
            // Opened read-write so that updateBookmark can write; this handle is separate from the
            // ones SQLiteOpenHelper manages.
            database = SQLiteDatabase.openDatabase(PATH_DATABASE, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    /**
     * Copy assets database into phone.
     */
    public final void copyDatabase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(BasicDatabaseHelper.databaseName);

        // Path to the just create empty db
        String outFileName = BasicDatabaseHelper.databasePath + BasicDatabaseHelper.databaseName;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns 0 or -1; a 3000-byte asset takes reads of
        // 1024, 1024 and 952 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.close();
        myInput.close();

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final synchronized void close() {
        // The constructor's own handle is closed here because super.close only closes the handles
        // SQLiteOpenHelper opened itself.
        if (database != null)
            database.close();
        super.close();
    }

    public final ArrayList<VideoItem> getRandomVideos() {
        ArrayList<VideoItem> videoItemList = new ArrayList<>();
        String[] columnHeader = {"categories_id", "data_value", "data_id", "bookmark", "read", "data_lang"};
        String groupBy = null;
        String having = null;
        String orderBy = "random()";
        // With distinct set and ordering by random(), duplicate rows collapse and each call
        // returns every remaining row in a new order; no limit is applied.
        Cursor cursor = database.query(true, "data", columnHeader, null, null,
                groupBy, having, orderBy, null);
        if (cursor != null) {
            try {
                // On an empty table the cursor is already after the last row, so the loop is
                // skipped and an empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Column indexes follow columnHeader: 1 is data_value, 2 is data_id and 3 is
                    // bookmark.
                    String dataValue = cursor.getString(1);
                    VideoItem videoItem = new VideoItem(dataValue);
                    videoItem.bookmark = cursor.getInt(3);
                    videoItem.dataId = cursor.getInt(2);
                    videoItemList.add(videoItem);
                    cursor.moveToNext();
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return videoItemList;
    }

    public final void updateBookmark(int data_id, int bookmark) {
        ContentValues contentValues = new ContentValues();
        // The bookmark is stored as its decimal string, so 1 is written as "1".
        contentValues.put("bookmark", Integer.toString(bookmark));
        // The update targets rows whose data_id equals the given id; the count of changed rows is
        // not checked.
        database.update("data", contentValues, "data_id=" + data_id, null);
    }
}
