package com.garralia.search.activities;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Stores the switch state as the window setting. The activity argument is not kept.
 */
final class WindowSwitchListener implements
		OnCheckedChangeListener {

    WindowSwitchListener(
											   BaseSettingsActivity baseSettingsActivity) {
    }

	@Override
	public final void onCheckedChanged(
			CompoundButton compoundButton, boolean checked) {
		// The checked state is passed through without inversion.
		DownloadHelper.setWindowEnabled(checked);
	}
}
