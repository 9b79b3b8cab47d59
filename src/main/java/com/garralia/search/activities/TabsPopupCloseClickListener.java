package com.garralia.search.activities;

import android.view.View;

final class TabsPopupCloseClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    TabsPopupCloseClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Closes the tabs popup, first hiding the tab strip unless the "tab" preference keeps it
     * visible.
     */
    public final void onClick(View v) {
        // With the default of false, the strip is hidden even when the preference was never saved.
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
        // The strip is hidden first, then the popup closes.
        this.mainActivity.tabsPopup.dismiss();
    }
}
