package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selecting an entry in the tabs list switches to that tab.
 */
final class TabItemClickListener implements AdapterView.OnItemClickListener {

    private MainActivity mainActivity;

    TabItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * position indexes tabIds directly; a position past its end makes get throw
     * IndexOutOfBoundsException.
     */
    public final void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
        // The tab strip stays visible only while the "tab" preference is true; it defaults to
        // false.
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
        // The list position indexes tabIds, so both must keep the same order.
        mainActivity.switchTab(((Integer) MainActivity.tabIds.get(position)).intValue(), view);
        mainActivity.tabsPopup.dismiss();
    }
}
