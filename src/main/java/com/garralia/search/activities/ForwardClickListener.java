/*
 * Click handler that moves the shared current WebView one step forward in its history.
 */
package com.garralia.search.activities;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    ForwardClickListener(MainActivity mainActivity) {
    }

    @Override
    public final void onClick(View view) {
        // Checked first so a click with no forward entry does nothing.
        if (MainActivity.currentWebView.canGoForward()) {
            MainActivity.currentWebView.goForward();
        }
    }
}
