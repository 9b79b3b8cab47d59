/*
 * Does the same as AppWallClickListener: it shows the HistoryItem app wall for the activity, then
 * dismisses the menu popup.
 */
package com.garralia.search.activities;

import android.view.View;

import com.ijoysoft.appwall.HistoryItem;

final class AppWallDismissClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    AppWallDismissClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        HistoryItem.show(mainActivity);
        mainActivity.menuPopup.dismiss();
    }
}
