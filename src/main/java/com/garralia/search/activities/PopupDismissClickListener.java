/*
 * Click handler that closes the tabs popup and, unless the boolean preference "tab" is true, also
 * hides the tab scroll view.
 */
package com.garralia.search.activities;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
    private MainActivity activity;
    PopupDismissClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The default is false, so with the preference unset the strip is hidden.
        if (!MainActivity.preferences.getBoolean("tab", false)) {
            MainActivity.tabScrollView.setVisibility(View.GONE);
        }
        activity.tabsPopup.dismiss();
    }
}
