package com.garralia.search.activities;

import com.garralia.search.util.DownloadHelper;

final class FaviconFetchRunnable implements Runnable {

    private final String host;

    FaviconFetchRunnable(FaviconHandler faviconHandler, String host) {
        this.host = host;
    }

    public final void run() {
        String faviconUrl = "http://" + host + "/favicon.ico";
        try {
            MainActivity.onFaviconLoaded(DownloadHelper.fetchBitmap(faviconUrl), host);
        } catch (Exception e) {
            // Failures are only logged and no icon is reported.
            e.printStackTrace();
        }
    }
}
