/*
 * Keeps the app's video lists in one SQLite file. addFavorite and addDownload both write full rows
 * through the same insert-or-replace helper, so the two tables must keep identical columns.
 * isFavorite and exists answer membership with a single id lookup, and getFavorites and
 * getDownloads read a whole table into VideoColumname objects, newest first. SQLiteOpenHelper
 * opens the file on first use and runs onCreate then. Nothing in this class inserts into the
 * viewed table; it is only read.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaltenor.indonesia.model.VideoColumname;

import java.util.ArrayList;

/**
 * The app's video database: favourite videos (fvrttable_p), downloaded videos (downloadtable_p)
 * and the ids of the videos already watched (viewvideostatus).
 */
public final class FavoriteDatabase extends SQLiteOpenHelper {
    public static final String FAVORITES = "fvrttable_p", DOWNLOADS = "downloadtable_p", VIEWED = "viewvideostatus";

    public FavoriteDatabase(Context context) {
        // The helper uses the file videostatus.db at schema version 1 with the default cursor
        // factory; onCreate runs only when that file does not yet exist.
        super(context, "videostatus.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The loop gives favourites and downloads the same nine columns, which lets add and list
        // serve both tables unchanged.
        for (String table : new String[]{FAVORITES, DOWNLOADS}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER UNIQUE, title TEXT, video_url TEXT, video_thumb TEXT,"
                    + " download INTEGER, u_id TEXT, firstname TEXT, lastname TEXT, pic TEXT)");
        }
        // The viewed table keeps only ids, and the primary key prevents duplicates.
        db.execSQL("CREATE TABLE " + VIEWED + " (id INTEGER PRIMARY KEY)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final boolean addFavorite(int id, String title, String videoUrl, String thumb, int download, String userId, String firstname, String lastname, String pic) {
        return add(FAVORITES, id, title, videoUrl, thumb, download, userId, firstname, lastname, pic);
    }

    public final boolean addDownload(int id, String title, String videoUrl, String thumb, int download, String userId, String firstname, String lastname, String pic) {
        return add(DOWNLOADS, id, title, videoUrl, thumb, download, userId, firstname, lastname, pic);
    }

    private boolean add(String table, int id, String title, String videoUrl, String thumb, int download, String userId, String firstname, String lastname, String pic) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("video_url", videoUrl);
        values.put("video_thumb", thumb);
        values.put("download", download);
        values.put("u_id", userId);
        values.put("firstname", firstname);
        values.put("lastname", lastname);
        values.put("pic", pic);
        // Because id is UNIQUE, CONFLICT_REPLACE deletes an existing row with that id and inserts
        // the new one with a fresh rowid. For example, adding ids 5, then 7, then 5 again leaves
        // two rows, and list returns 5 before 7. The insert returns -1 only on failure, which
        // becomes false.
        return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public final boolean isFavorite(int id) {
        return has(FAVORITES, id);
    }

    /**
     * Whether the video has been watched.
     */
    public final boolean exists(int id) {
        return has(VIEWED, id);
    }

    private boolean has(String table, int id) {
        // The lookup compares id with the decimal string of the argument; moveToFirst is true when
        // at least one row matches. try-with-resources closes the cursor on every path.
        try (Cursor c = getReadableDatabase().query(table, new String[]{"id"}, "id = ?", new String[]{Integer.toString(id)}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    public final ArrayList<VideoColumname> getFavorites() {
        return list(FAVORITES);
    }

    public final ArrayList<VideoColumname> getDownloads() {
        return list(DOWNLOADS);
    }

    /**
     * The rows of a table, the latest added first.
     */
    private ArrayList<VideoColumname> list(String table) {
        ArrayList<VideoColumname> items = new ArrayList<>();
        // The getters read columns by index 0 to 8 in the order of this projection, so reordering
        // it means changing every getter. Sorting by rowid DESC puts the most recently inserted or
        // replaced row first; an empty table yields an empty list, never null.
        try (Cursor c = getReadableDatabase().query(table, new String[]{"id", "title", "video_url", "video_thumb", "download", "u_id", "firstname", "lastname", "pic"},
                null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                items.add(new VideoColumname(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8)));
            }
        }
        return items;
    }
}
