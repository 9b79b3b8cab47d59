package com.garralia.search.activities;

import android.widget.CompoundButton;

import com.garralia.search.util.DownloadHelper;

final class ClearCacheOnExitSwitchListener implements CompoundButton.OnCheckedChangeListener {

	ClearCacheOnExitSwitchListener(PrivacyActivity activity) {
	}

	/**
	 * Saves the clear-cache-on-exit setting from the toggle's new state.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Saved on every change, so the stored value always follows the switch.
		DownloadHelper.setClearCacheOnExitEnabled(isChecked);
	}
}
