package com.garralia.search.activities;

import android.view.View;

final class TabsPopupNewTabClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    TabsPopupNewTabClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Opens a blank tab, bumps tabCount by one, then scrolls the strip to the current tab.
     */
    public final void onClick(View v) {
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
        // The new tab opens while tabCount still holds the old count; the increment comes after.
        mainActivity.openNewTab(-1);
        MainActivity.tabCount++;
        // Message 1 goes to a fresh ShowMenuHandler after the tab is opened.
        new ShowMenuHandler().sendEmptyMessage(1);
        // The 100 ms delay lets the new tab view be laid out before its left edge is read.
        MainActivity.tabScrollView.postDelayed(new ScrollToCurrentTabRunnable(this), 100);
        // The popup is dismissed last; the scroll was posted on the strip, so it still runs after
        // the popup is gone.
        mainActivity.tabsPopup.dismiss();
    }
}
