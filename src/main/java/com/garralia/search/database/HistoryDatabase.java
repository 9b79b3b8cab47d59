/*
 * Keeps browsing history in a SQLite table named "history", with url, title, time and visit-count
 * columns keyed by an integer id. Lookups by URL go through findIdByUrl, which returns the id of
 * the first matching row, so removal and count reset act on that one row only. Most methods open a
 * connection from the helper and close it before they return. When the schema version changes,
 * onUpgrade copies every row into pendingEntries, drops the table and calls onCreate, which
 * inserts the rows again.
 */
package com.garralia.search.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ijoysoft.appwall.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDatabase extends SQLiteOpenHelper {
    /**
     * Non-null only between onUpgrade saving the rows and onCreate putting them back.
     */
    private List pendingEntries;

    public HistoryDatabase(Context context) {
        super(context, "historyManager", null, 1);
    }

    /**
     * Returns, as a string, the id of the first row whose url equals the argument exactly, or null
     * when no row matches. It closes the database before returning, so callers open a fresh
     * connection afterward.
     */
    private String findIdByUrl(String url) {
        String id = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("history", new String[]{"id", "url", "title"}, "url=?", new String[]{url}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        if (cursor.getCount() > 0) {
            id = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return id;
    }

    public final void clearHistory() {
        getReadableDatabase().delete("history", null, null);
    }

    /**
     * Only the first matching row is deleted; other rows with the same url stay, because addEntry
     * never checks for duplicates.
     */
    public final void removeByUrl(String url) {
        String id = findIdByUrl(url);
        if (id != null) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("history", "id = ?", new String[]{id});
            db.close();
        }
    }

    /**
     * Sets num back to 1 for the first row with this url; nothing happens when no row matches.
     */
    public final void resetVisitCount(String url) {
        String id = findIdByUrl(url);
        if (id != null) {
            ContentValues values = new ContentValues();
            values.put("num", 1);
            SQLiteDatabase db = getWritableDatabase();
            db.update("history", values, "id = ?", new String[]{id});
            db.close();
        }
    }

    /**
     * Always inserts a new row, even when the url is already stored. The id is left out so SQLite
     * assigns one.
     */
    public final void addEntry(HistoryItem entry) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("url", entry.getUrl());
        values.put("title", entry.getTitle());
        values.put("time", entry.getTime());
        values.put("num", entry.getVisitCount());
        db.insert("history", null, values);
        db.close();
    }

    /**
     * Reads "num" from the first row that matches the url, or returns 0 when no row matches.
     */
    public final int getVisitCount(String url) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("history", new String[]{"id", "url", "title", "time", "num"}, "url=?", new String[]{url}, null, null, null, null);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(cursor.getColumnIndex("num"));
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * The table must exist before saved entries are put back. They are written through db, since
     * the helper is still opening it and addEntry would open and close it again.
     */
    public final void onCreate(SQLiteDatabase db) {
        // An id declared INTEGER PRIMARY KEY stands for the rowid, so inserts that leave it out
        // get a new id automatically.
        db.execSQL("CREATE TABLE history(id INTEGER PRIMARY KEY,url TEXT,title TEXT,time INT,num BIGINT)");
        // Re-insert entries saved by onUpgrade before the table was dropped
        if (pendingEntries != null) {
            for (HistoryItem item : (List<HistoryItem>) pendingEntries) {
                ContentValues values = new ContentValues();
                values.put("url", item.getUrl());
                values.put("title", item.getTitle());
                values.put("time", item.getTime());
                values.put("num", item.getVisitCount());
                db.insert("history", null, values);
            }
            // Clearing the list and setting the field to null means a later onCreate starts with
            // an empty table.
            pendingEntries.clear();
            pendingEntries = null;
        }
    }

    /**
     * Saves url, title, time and visit count from each row before the table is dropped.
     */
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        List entries = new ArrayList();
        // The columns are read by position 0 to 4, so the code relies on the existing table's
        // column order: id, url, title, time, num.
        Cursor cursor = db.rawQuery("SELECT  * FROM history", null);
        if (cursor.moveToFirst()) {
            do {
                HistoryItem item = new HistoryItem();
                Integer.parseInt(cursor.getString(0));
                item.setUrl(cursor.getString(1));
                item.setTitle(cursor.getString(2));
                item.setTime(cursor.getLong(3));
                item.setVisitCount(cursor.getInt(4));
                entries.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        pendingEntries = entries;
        // The table is dropped only after every row has been copied and the cursor closed.
        // onCreate then rebuilds the table on the same db handle.
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }
}
