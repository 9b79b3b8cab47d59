package com.garralia.search.activities;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Hides the tab strip when the tabs popup closes, unless the "tab" preference is on.
 */
final class TabsPopupDismissListener implements PopupWindow.OnDismissListener {

    /**
     * The activity argument is not kept; onDismiss reads only static MainActivity state.
     */
    TabsPopupDismissListener(MainActivity mainActivity) {
    }

    public final void onDismiss() {
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
    }
}
