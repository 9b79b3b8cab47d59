package com.garralia.search.activities;

import android.widget.CompoundButton;

import com.garralia.search.util.DownloadHelper;

final class CacheSwitchListener implements CompoundButton.OnCheckedChangeListener {

	CacheSwitchListener(PrivacyActivity activity) {
	}

	/**
	 * Saves the cache setting from the toggle's new state.
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		DownloadHelper.setCacheEnabled(isChecked);
	}
}
