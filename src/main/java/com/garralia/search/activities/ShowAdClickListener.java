/*
 * Asks AdManager to show an ad with an AdCallbackRunnable as its callback, then closes the menu
 * popup.
 */
package com.garralia.search.activities;

import android.view.View;

import com.ijoysoft.ad.AdManager;

final class ShowAdClickListener implements View.OnClickListener {

    /**
     * Left package-private so AdCallbackRunnable can reach the activity through this listener.
     */
    MainActivity mainActivity;

    ShowAdClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View v) {
        AdManager.getInstance().showAd(MainActivity.context, true, new AdCallbackRunnable(this));
        mainActivity.menuPopup.dismiss();
    }
}
