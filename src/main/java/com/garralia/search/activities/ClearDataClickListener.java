package com.garralia.search.activities;

import android.view.View;

/**
 * Menu item that clears stored data and then closes the menu popup.
 */
final class ClearDataClickListener implements View.OnClickListener {

    /**
     * Held only to reach the menu popup. Clearing itself is a static call.
     */
    private MainActivity mainActivity;

    ClearDataClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The data is cleared before the popup is dismissed.
     */
    public final void onClick(View v) {
        MainActivity.clearData();
        mainActivity.menuPopup.dismiss();
    }
}
