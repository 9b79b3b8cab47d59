/*
 * Click handler that closes the BaseSettingsActivity given at construction by calling its finish
 * method, whatever view was clicked.
 */
package com.garralia.search.activities;

import android.view.View;

final class FinishActivityClickListener implements View.OnClickListener {
    private BaseSettingsActivity activity;
    FinishActivityClickListener(BaseSettingsActivity baseSettingsActivity) {
        activity = baseSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
