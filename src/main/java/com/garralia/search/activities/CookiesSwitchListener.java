package com.garralia.search.activities;

import android.widget.CompoundButton;

import com.garralia.search.util.DownloadHelper;

final class CookiesSwitchListener implements CompoundButton.OnCheckedChangeListener {
	CookiesSwitchListener(PrivacyActivity activity) {
	}

	/**
	 * Saves the cookie setting from the toggle's new state.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The new state is stored at once, with no confirmation step.
		DownloadHelper.setCookiesEnabled(isChecked);
	}
}
