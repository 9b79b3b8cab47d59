package com.garralia.search.activities;

import com.garralia.search.util.DownloadHelper;

/**
 * Removes one history record and then reloads the current page.
 */
final class ReloadPageRunnable implements Runnable {
    private MainActivity activity;

    /**
     * Constructor, pass in activity instance
     *
     * @param mainActivity MainActivity instance
     */
    ReloadPageRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Description: This method removes a history record and reloads the page
     */
    @Override
    public final void run() {
        // The record is removed before the reload, so the reloaded page does not reflect it.
        DownloadHelper.removeRecord(MainActivity.context, MainActivity.pageHistory[MainActivity.pageHistory.length - 1][0]);
        MainActivity.currentWebView.reload();
    }
}
