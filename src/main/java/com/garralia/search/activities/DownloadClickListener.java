/*
 * Keeps the MainActivity passed at construction and uses it both to start the downloads intent and
 * to reach its menuPopup, so one instance serves one activity.
 */
package com.garralia.search.activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

/**
 * Opens the system downloads screen and closes the menu.
 */
final class DownloadClickListener implements View.OnClickListener {
    private MainActivity activity;

    DownloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        // Reached only after startActivity returns; if that call throws, the menu stays open.
        activity.menuPopup.dismiss();
    }
}
