package com.garralia.search.activities;

import android.view.View;

final class AddTabClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    AddTabClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Opens a blank tab, bumps tabCount by one, and scrolls the tab strip to the new tab.
     */
    public final void onClick(View view) {
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
        mainActivity.openNewTab(-1);
        MainActivity.tabCount++;
        new ShowMenuHandler().sendEmptyMessage(1);
        // The 100 ms delay lets layout set the new tab's position before scrolling.
        MainActivity.tabScrollView.postDelayed(new ScrollRunnable(this), 100);
        mainActivity.tabsPopup.dismiss();
    }
}
