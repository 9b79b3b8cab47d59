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
        // The bound is re-read on every pass, so if closeTab shrinks tabIds, fewer tabs close.
        for (int i = 0; i < MainActivity.tabIds.size() - 1; i++) {
            mainActivity.closeTab(i);
        }
        MainActivity.currentWebView.loadUrl(MainActivity.homePage);
        mainActivity.tabsPopup.dismiss();
    }
}
