package com.garralia.search.activities;

import com.garralia.search.util.DownloadHelper;

/**
 * Resets the visit count of one history entry to 1, keeping its row, and then reloads the current
 * page.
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
     * Description: This method resets a history entry's visit count and reloads the page
     */
    @Override
    public final void run() {
        // The visit count is reset before the reload; the history row itself stays.
        DownloadHelper.resetVisitCount(MainActivity.context, MainActivity.pageHistory[MainActivity.pageHistory.length - 1][0]);
        MainActivity.currentWebView.reload();
    }
}
