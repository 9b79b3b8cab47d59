/*
 * Menu click handler that opens the app wall through HistoryItem.show for this activity, then
 * closes the menu popup.
 */
package com.garralia.search.activities;

import android.view.View;

import com.ijoysoft.appwall.HistoryItem;

final class AppWallClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    AppWallClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View v) {
        HistoryItem.show(mainActivity);
        mainActivity.menuPopup.dismiss();
    }
}
