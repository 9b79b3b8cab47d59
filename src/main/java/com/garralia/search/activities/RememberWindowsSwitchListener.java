package com.garralia.search.activities;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Stores the switch state as the remember-open-windows setting. The activity argument is not kept.
 */
final class RememberWindowsSwitchListener implements
		OnCheckedChangeListener {

    /**
     * The activity is not kept. Unlike NoPictureSwitchListener, no web settings refresh follows,
     * so the change is only stored.
     */
    RememberWindowsSwitchListener(
											   BaseSettingsActivity baseSettingsActivity) {
    }

	@Override
	public final void onCheckedChanged(
			CompoundButton compoundButton, boolean checked) {
		// The checked state is passed through without inversion.
		DownloadHelper.setRememberWindowsEnabled(checked);
	}
}
