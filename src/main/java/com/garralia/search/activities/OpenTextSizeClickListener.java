/*
 * Click handler for a settings screen that starts TextSizeActivity with an explicit intent. The
 * settings activity serves as both the context and the launcher.
 */
package com.garralia.search.activities;

import android.content.Intent;
import android.view.View;

final class OpenTextSizeClickListener implements View.OnClickListener {

    private BaseSettingsActivity settingsActivity;

    OpenTextSizeClickListener(BaseSettingsActivity baseSettingsActivity) {
        this.settingsActivity = baseSettingsActivity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(settingsActivity, TextSizeActivity.class);
        settingsActivity.startActivity(intent);
    }
}
