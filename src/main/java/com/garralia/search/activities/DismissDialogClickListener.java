package com.garralia.search.activities;

import android.view.View;

/**
 * Handles the cancel button on the history and bookmark dialog.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    private MainActivity activity;

    /**
     * Constructor, pass in activity instance
     *
     * @param mainActivity MainActivity instance
     */
    DismissDialogClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Description: This method is the callback of onClick event of cancel button on history or
     * bookmark dialog
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        // Only the dialog is dismissed; selection mode is not changed here.
        activity.popupWindow.dismiss();
    }
}
