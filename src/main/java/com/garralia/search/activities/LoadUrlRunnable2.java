package com.garralia.search.activities;

import com.garralia.search.ijoysoftwebview.IjoysoftWebView;

/**
 * Loads a page taken from pageHistory directly into webView, not through MainActivity.newTab.
 */
final class LoadUrlRunnable2 implements Runnable {
    private MainActivity activity;

    LoadUrlRunnable2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        IjoysoftWebView pageView = MainActivity.currentWebView;
        MainActivity mainActivity2 = this.activity;
        pageView.loadUrl(MainActivity.pageHistory[MainActivity.pageHistory.length - 1][0]);
    }
}
