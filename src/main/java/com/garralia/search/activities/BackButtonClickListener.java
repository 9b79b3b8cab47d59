package com.garralia.search.activities;

import android.view.View;

/**
 * Handles the toolbar back button. It goes back in the current page's history and closes the tab
 * when there is no history left.
 */
final class BackButtonClickListener implements View.OnClickListener {
    private MainActivity activity;

    /**
     * Constructor, pass in activity instance
     *
     * @param mainActivity MainActivity instance
     */
    BackButtonClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Description: This method is the callback of onClick event of back button on toolbar
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        // Uses the static current web view and current tab, not the view that was clicked.
        if (MainActivity.currentWebView.canGoBack()) {
            MainActivity.currentWebView.goBack();
        } else {
            activity.closeTab(MainActivity.currentTab);
        }
    }
}
