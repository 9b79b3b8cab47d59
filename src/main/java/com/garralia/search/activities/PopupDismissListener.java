/*
 * Runs when a popup window is dismissed and hides the tab scroll view unless the "tab" preference
 * is true, the same check the tabs popup click handlers make.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    PopupDismissListener(MainActivity activity) {
    }

    @Override
    public final void onDismiss() {
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
    }
}
