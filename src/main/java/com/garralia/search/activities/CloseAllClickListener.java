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
        // tabIds.size() is read on every pass, so closing inside the loop changes how many run.
        for (int i = 0; i < MainActivity.tabIds.size() - 1; i++) {
            mainActivity.closeTab(i);
        }
        MainActivity.currentWebView.loadUrl(MainActivity.homePage);
        this.mainActivity.tabsPopup.dismiss();
    }
}
