/*
 * Maps the clicked position through the shared tabIds list to a tab id, switches to that tab, and
 * closes the tabs popup.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles clicks on the tab list item
 *
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;
    PopupItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int index, long id) {
        // Same preference check as the popup dismiss handlers: with "tab" unset or false the tab
        // strip is hidden.
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
        // The list position is not the tab id; tabIds.get(index) translates it, so tabIds must be
        // in the same order as the rows.
        activity.switchTab(((Integer) MainActivity.tabIds.get(index)).intValue(), itemView);
        activity.tabsPopup.dismiss();
    }
}
