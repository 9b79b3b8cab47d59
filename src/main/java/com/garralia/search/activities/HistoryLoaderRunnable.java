/*
 * Probes the system bookmarks provider and records in a shared flag whether it answered, then
 * reads the local history table and appends one title/url map per row to the list it was given.
 * Each of the two query steps swallows the three caught exception kinds. When a query fails its
 * cursor stays null, and the list is left unchanged. Message 1 on the shared history handler
 * follows the read unless the database was null or reading threw.
 */
package com.garralia.search.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.provider.Browser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HistoryLoaderRunnable implements Runnable {
    private MainActivity activity;
    /**
     * Appended to in place and never replaced or cleared here, so rows from an earlier run stay in
     * front of new ones.
     */
    private final List rows;

    HistoryLoaderRunnable(MainActivity mainActivity, List list) {
        this.activity = mainActivity;
        this.rows = list;
    }

    /** Fills the rows with the stored history, newest entry first, then notifies the handler. */
    @Override
    public final void run() {
        String titleDisplay;
        Cursor cursor = null;
        String urlDisplay;
        // One shared column set serves both the bookmarks probe and the history query below.
        MainActivity.historyColumns = new String[]{"url", "title", "time", "num"};
        try {
            MainActivity.bookmarksUri = Browser.BOOKMARKS_URI;
            cursor = activity.getContentResolver().query(MainActivity.bookmarksUri, MainActivity.historyColumns, null, null, null);
        } catch (SQLiteException e) {
        } catch (IllegalStateException e) {
        } catch (NullPointerException e) {
        }
        // The flag only records whether the provider query returned a cursor; its rows are never
        // read.
        if (cursor != null) {
            MainActivity.bookmarksAvailable = true;
        }  else {
            MainActivity.bookmarksAvailable = false;
        }
        // The probe cursor is closed at once and reset to null. A failed history query then leaves
        // null rather than the old, closed cursor.
        if (cursor != null) {
            cursor.close();
        }
        cursor = null;
        try {
            SQLiteDatabase database = MainActivity.historyDbHelper.getReadableDatabase();
            if (database == null) {
                // Returns before message 1 is sent, so the handler is not told about a load when
                // there is no database.
                return;
            }
            cursor = database.query("history", MainActivity.historyColumns, null, null, null, null, null);
        } catch (SQLiteException e) {
        } catch (NullPointerException e) {
        } catch (IllegalStateException e) {
        }
        try {
            // moveToLast then moveToPrevious walks from the last row back to the first; rows A, B,
            // C give the list C, B, A. An empty table skips the loop, but message 1 is still sent.
            if (cursor != null && cursor.moveToLast()) {
                // Indexes are looked up once, outside the loop, since every row has the same
                // columns.
                int urlColumn = cursor.getColumnIndex("url");
                int titleColumn = cursor.getColumnIndex("title");
                do {
                    urlDisplay = cursor.getString(urlColumn);
                    titleDisplay = cursor.getString(titleColumn);
                    Map mappedEntry = new HashMap();
                    mappedEntry.put("title", titleDisplay);
                    mappedEntry.put("url", urlDisplay);
                    this.rows.add(mappedEntry);
                } while (cursor.moveToPrevious());
            }
            MainActivity.historyHandler.sendEmptyMessage(1);
        } catch (SQLiteException e) {
        } catch (NullPointerException e) {
        } catch (IllegalStateException e) {
        }
        // Closed whether or not reading the rows threw one of the caught exceptions.
        if (cursor != null) {
            cursor.close();
        }
    }
}
