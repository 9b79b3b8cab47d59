package com.garralia.search.activities;

import android.view.View;

final class CloseAllTabsClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    CloseAllTabsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Closes tabs at indexes 0 to size-2, so one tab is left, then loads the home page in it.
     */
    public final void onClick(View view) {
        // closeTab shrinks tabIds, so the first open tab is closed until one is left.
        while (MainActivity.tabIds.size() > 1) {
            mainActivity.closeTab(MainActivity.tabIds.get(0) - 1);
        }
        MainActivity.currentWebView.loadUrl(MainActivity.homePage);
        mainActivity.tabsPopup.dismiss();
    }
}
