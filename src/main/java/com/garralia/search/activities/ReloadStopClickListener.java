/*
 * One button with three roles, chosen from the current WebView's progress and the clear icon's
 * visibility: reload or stop while loading, reload once loaded, or clear the address text.
 */
package com.garralia.search.activities;

import android.view.View;

final class ReloadStopClickListener implements View.OnClickListener {
    ReloadStopClickListener(MainActivity mainActivity) {
    }

    @Override
    public final void onClick(View view) {
        // Below 100 the page is still loading; on the home page it is reloaded rather than
        // stopped.
        if (MainActivity.currentWebView.getProgress() < 100) {
            if (MainActivity.currentWebView.getUrl().equals(MainActivity.homePage)) {
                MainActivity.currentWebView.reload();
            } else {
                MainActivity.currentWebView.stopLoading();
            }
        } else if (MainActivity.clearIcon.getVisibility() == View.GONE) {
            MainActivity.currentWebView.reload();
        } else {
            // A visible clear icon, which the focus listeners show while a search field has focus,
            // makes the click empty the address text instead.
            MainActivity.urlEdit.setText("");
        }
    }
}
