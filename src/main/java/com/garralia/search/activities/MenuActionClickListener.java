/*
 * Click handler that runs the activity's menu action first and only then dismisses its menu popup,
 * so the popup is still open while the action runs.
 */
package com.garralia.search.activities;

import android.view.View;

final class MenuActionClickListener implements View.OnClickListener {
    private MainActivity activity;

    MenuActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleMenuAction();
        activity.menuPopup.dismiss();
    }
}
