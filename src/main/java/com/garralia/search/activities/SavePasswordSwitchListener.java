package com.garralia.search.activities;

import android.widget.CompoundButton;

import com.garralia.search.util.DownloadHelper;

/**
 * Stores the toggle state as is. The activity argument is ignored and no page settings are
 * refreshed.
 */
final class SavePasswordSwitchListener implements CompoundButton.OnCheckedChangeListener {
	SavePasswordSwitchListener(PrivacyActivity activity) {
	}

	/**
	 * Saves the remember-passwords setting from the toggle's new state.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		DownloadHelper.setSavePasswordEnabled(isChecked);
	}
}
