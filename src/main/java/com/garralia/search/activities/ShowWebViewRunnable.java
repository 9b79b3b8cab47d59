package com.garralia.search.activities;

import android.view.View;
import android.webkit.WebView;

/**
 * Shows the web view layout and hides the animation layout once the animation is finished.
 */
final class ShowWebViewRunnable implements Runnable {

    ShowWebViewRunnable() {
    }

    /**
     * Overriding this method to show the webview when the animation is finished
     */
    @Override
    public final void run() {
        MainActivity.currentWebView.setVisibility(View.VISIBLE);
        // The web view layout is shown before the animation layout is hidden.
        MainActivity.webViewContainer.setVisibility(View.VISIBLE);
        MainActivity.animationLayout.setVisibility(View.GONE);
    }
}
