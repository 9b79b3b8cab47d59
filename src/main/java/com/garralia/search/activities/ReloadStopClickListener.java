package com.garralia.search.activities;

import android.view.View;

/**
 * One button that reloads, stops or clears depending on load state and field focus.
 */
final class ReloadStopClickListener implements View.OnClickListener {
    ReloadStopClickListener(MainActivity mainActivity) {
    }

    @Override
    public final void onClick(View view) {
        // While loading, the home page is reloaded, not stopped.
        if (MainActivity.webView.getProgress() < 100) {
            if (MainActivity.webView.getUrl().equals(MainActivity.homeUrl)) {
                MainActivity.webView.reload();
            } else {
                MainActivity.webView.stopLoading();
            }
        } else if (MainActivity.clearIcon.getVisibility() == View.GONE) {
            MainActivity.webView.reload();
        } else {
            MainActivity.urlEdit.setText("");
        }
    }
}
