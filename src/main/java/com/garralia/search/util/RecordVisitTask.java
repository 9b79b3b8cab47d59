package com.garralia.search.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.database.HistoryDatabase;
import com.ijoysoft.appwall.HistoryItem;

/**
 * Records one page visit in the history table, off the main thread. A url seen before keeps a
 * single row: the old row is replaced by one with the visit count raised by one and the new time
 * and title, so it also becomes the newest row. Nothing is recorded when add is false.
 */
final class RecordVisitTask implements Runnable {

    /**
     * Tasks run on their own threads; the lock keeps two visits of the same url from both
     * inserting a row.
     */
    private static final Object LOCK = new Object();

    private final boolean add;
    private final String url;
    private final Context context;
    private final String title;

    /**
     * The content resolver is not used; history goes only to the app's own database.
     */
    RecordVisitTask(boolean add, ContentResolver contentResolver, String url, Context context, String title) {
        this.add = add;
        this.url = url;
        this.context = context;
        this.title = title;
    }

    @Override
    public final void run() {
        // This is checked before the lock is taken, so skipped visits never wait on other tasks.
        if (!add || url == null) {
            return;
        }
        synchronized (LOCK) {
            // Each task opens its own database and closes it in finally, so no connection is
            // shared between threads.
            HistoryDatabase history = new HistoryDatabase(context);
            try {
                // 0 when the url has no row yet, so a first visit is stored with count 1.
                int visitCount = history.getVisitCount(url);
                // The read, remove and insert all run under one lock; a visit slipped in between
                // would lose a count.
                history.removeByUrl(url);
                HistoryItem item = new HistoryItem();
                item.setUrl(url);
                item.setTitle(title);
                // The time stamped is when the task runs, not when the page was opened.
                item.setTime(System.currentTimeMillis());
                item.setVisitCount(visitCount + 1);
                history.addEntry(item);
                // The address suggestions show the new visit at once.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // This is posted to the main looper because the task runs on a worker
                        // thread.
                        MainActivity.context.refreshHistory();
                    }
                });
            } catch (SQLiteException e) {
                // A failed write loses this one visit; it must not end the app from a worker thread.
                Log.e("FileCheckTask", "History not recorded", e);
            } finally {
                history.close();
            }
        }
    }
}
