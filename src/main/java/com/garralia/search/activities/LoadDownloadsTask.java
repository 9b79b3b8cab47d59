/*
 * Fills the downloads screen after being posted from onCreate. It queries the downloads, builds
 * the adapter over that list and attaches it to the list view. When the query returns null or
 * nothing, it shows the empty text instead of the list.
 */
package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.util.DownloadHelper;

final class LoadDownloadsTask implements Runnable {

    private DownloadFileActivity fileActivity;


    LoadDownloadsTask(DownloadFileActivity activity) {
        fileActivity = activity;
    }


    @Override
    public final void run() {
        fileActivity.downloads = DownloadHelper.getDownloads(fileActivity.activity);
        fileActivity.adapter = new com.garralia.search.adapter.DownloadFileAdapter(fileActivity.activity, fileActivity.downloads);
        fileActivity.fileList.setAdapter(fileActivity.adapter);
        // The adapter is attached before this check, so even an empty or null list gets an
        // adapter.
        if (fileActivity.downloads == null || fileActivity.downloads.size() == 0) {
            fileActivity.fileList.setVisibility(View.GONE);
            fileActivity.noDataText.setVisibility(View.VISIBLE);
        }


    }
}
