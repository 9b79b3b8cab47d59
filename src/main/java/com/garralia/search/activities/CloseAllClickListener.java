package com.garralia.search.activities;

import android.view.View;

final class CloseAllClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    CloseAllClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Closes every tab but the last index range, then shows the home page.
     */
    public final void onClick(View view) {
        // closeTab shrinks tabIds, so the first open tab is closed until one is left.
        while (MainActivity.tabIds.size() > 1) {
            mainActivity.closeTab(MainActivity.tabIds.get(0) - 1);
        }
        MainActivity.currentWebView.loadUrl(MainActivity.homePage);
        this.mainActivity.tabsPopup.dismiss();
    }
}
