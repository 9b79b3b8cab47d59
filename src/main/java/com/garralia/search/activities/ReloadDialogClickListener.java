/*
 * Reloads the current WebView when one exists, then closes the menu popup; the null check lets the
 * menu close even with no page.
 */
package com.garralia.search.activities;

import android.view.View;

final class ReloadDialogClickListener implements View.OnClickListener {
    private MainActivity activity;

    ReloadDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MainActivity.currentWebView != null) {
            MainActivity.currentWebView.reload();
        }
        activity.menuPopup.dismiss();
    }
}
