package com.garralia.search.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garralia.search.util.DownloadHelper;

/**
 * Follows the pages of one tab: keeps the tab's URL and strip title, and records each finished page
 * in the history unless incognito mode is on.
 */
final class PageLoadClient extends WebViewClient {

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Tab slots start at 0 and the view id is one higher, so view id 3 writes to tabUrls[2].
        int slot = view.getId() - 1;
        MainActivity.tabUrls[slot][0] = url;
        // Only the tab in front updates the shown address, while background tabs just record their
        // URL.
        if (view == MainActivity.currentWebView) {
            MainActivity.showPage(url);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        MainActivity.setTabTitle(view.getId() - 1, view.getTitle());
        // The home page itself is never recorded as a visit.
        if (!url.equals(MainActivity.homePage)) {
            DownloadHelper.recordVisit(MainActivity.context, MainActivity.context.getContentResolver(),
                    !DownloadHelper.isIncognitoEnabled(), url, view.getTitle());
        }
    }
}
