package com.garralia.search.activities;

/**
 * Loads a page taken from pageHistory directly into webView, not through MainActivity.newTab.
 */
final class LoadLastPageRunnable implements Runnable {
    LoadLastPageRunnable(MainActivity activity) {
    }

    @Override
    public final void run() {
        // loadHistory sorts pageHistory newest first, so its last row is the oldest visit.
        MainActivity.currentWebView.loadUrl(MainActivity.pageHistory[MainActivity.pageHistory.length - 1][0]);
    }
}
