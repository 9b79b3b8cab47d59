/*
 * Handles the buttons of a link's context dialog. Neutral downloads the link's target, positive
 * opens it in a background tab, and negative loads it in the current tab. All three use
 * hitTestResult.getExtra() as the URL and act on MainActivity's static tab state.
 */
package com.garralia.search.activities;

import com.garralia.search.util.DeviceInfo;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.garralia.search.util.DownloadHelper;

final class DownloadLinkMenuClickListener implements DialogInterface.OnClickListener {
    private final WebView.HitTestResult hitTestResult;


    DownloadLinkMenuClickListener(WebView.HitTestResult hitTestResult) {
        this.hitTestResult = hitTestResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                // On SDK level 8 or lower the neutral button does nothing.
                if (DeviceInfo.sdkVersion > 8) {
                    String url = hitTestResult.getExtra();
                    DownloadHelper.startDownload(MainActivity.context, url, null, null);
                }
                break;

            case DialogInterface.BUTTON_POSITIVE:
                // Open in a new tab but keep the current tab in front.
                int index = MainActivity.currentTab;
                MainActivity.newTab(hitTestResult.getExtra(), false);
                // All three current-tab fields are reset from the saved index, whatever newTab set
                // them to.
                MainActivity.currentTab = index;
                MainActivity.currentWebView = MainActivity.webViews[index];
                MainActivity.currentTabView = MainActivity.tabViews[index];
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                MainActivity.currentWebView.loadUrl(hitTestResult.getExtra());
                break;

        }
    }
}
