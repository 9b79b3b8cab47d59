/*
 * Click handler whose only effect is closing the activity's menu popup. The clicked view is
 * ignored.
 */
package com.garralia.search.activities;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    DismissClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View v) {
        mainActivity.menuPopup.dismiss();
    }
}
