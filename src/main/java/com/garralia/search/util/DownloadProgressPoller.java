package com.garralia.search.util;

import android.app.DownloadManager;
import android.database.Cursor;
import android.util.Log;

/**
 * Logs the path of the last enqueued download and reposts itself every second without end;
 * removing it from handler is the only stop. Byte counts are read but unused.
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

            long totalBytes = cursor.getLong(cursor
                    .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long maxBytes = cursor.getLong(cursor
                    .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            Log.i("devlog-download", path + "");
        }
        if (cursor != null) {
            cursor.close();
        }

        DownloadHelper.handler.postDelayed(DownloadHelper.progressPoller, 1000);

    }

}
