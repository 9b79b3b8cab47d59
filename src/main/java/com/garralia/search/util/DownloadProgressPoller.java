package com.garralia.search.util;

import android.app.DownloadManager;
import android.database.Cursor;
import android.util.Log;

/**
 * Logs the path of the last enqueued download and reposts itself every second without end;
 * removing it from handler is the only stop.
 */
final class DownloadProgressPoller implements Runnable {

    @Override
    final public void run() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(DownloadHelper.downloadId);
        Cursor cursor = DownloadHelper.downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            String path = cursor.getString(cursor
                    .getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));

            Log.i("devlog-download", path + "");
        }
        if (cursor != null) {
            cursor.close();
        }

        DownloadHelper.handler.postDelayed(DownloadHelper.progressPoller, 1000);

    }

}
