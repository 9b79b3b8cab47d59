package com.garralia.search.util;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Polls the DownloadManager for a single download until it finishes or the task is cancelled.
 */
public final class DownloadProgressTask extends AsyncTask {
    private long downloadId;
    private DownloadController controller;
    private long previousProgress = 0L;
    private DownloadManager downloadManager;

    public DownloadProgressTask(DownloadController controller, DownloadManager downloadManager, long id, DownloadProgressSink downloadProgressSink) {
        this.downloadManager = downloadManager;
        this.downloadId = id;
        this.controller = controller;
    }

    // Polls the download manager once a second and publishes speed, sizes and percentage
    private String pollProgress() {
        long currentProgress = 0L;
        // Starting total at 1 makes sure the loop runs at least once. A total of -1 is not known
        // yet, so polling goes on.
        long totalSize = 1L;
        Cursor cursor = null;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        while ((currentProgress < totalSize || totalSize == -1) && !isCancelled()) {
            Log.i("iscancel-le", isCancelled() + "");
            if (cursor != null) {
                cursor.close();
            }
            cursor = downloadManager.query(query);
            List progressData = new ArrayList();
            if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
                currentProgress = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // Bytes since the last poll; with a one-second sleep this is bytes per second.
                String downloadSpeed = DownloadHelper.formatFileSize(currentProgress - previousProgress);
                previousProgress = currentProgress;
                totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                Log.i("tracer-dadada", currentProgress + "-" + totalSize);
                String[] valueArray = DownloadHelper.formatSizePair(currentProgress, totalSize);
                progressData.add(downloadSpeed);
                progressData.add(valueArray[0]);
                progressData.add(valueArray[1]);
                // Percent is rounded down, for example 512 of 2048 bytes gives 25. An unknown
                // total, reported as -1, makes it negative.
                progressData.add(String.valueOf((int) ((double) currentProgress / totalSize * 100.0)));
                controller.publishProgress(progressData);
                try {
                    new Thread();
                    Thread.sleep(1000L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } else {
                // The download was removed elsewhere, so there is nothing left to watch.
                break;
            }
        }
        // Each pass closes the cursor of the pass before; the last one is closed here.
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    protected final Object doInBackground(Object... params) {
        return pollProgress();
    }
}
