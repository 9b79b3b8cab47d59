package com.garralia.search.activities;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * Any change of the switch, on or off, asks for this app to become the default browser.
 */
final class DefaultBrowserSwitchListener implements
		OnCheckedChangeListener {
	private BaseSettingsActivity baseSettingsActivity;

	/**
	 * The activity is kept for its context, which setAsDefaultBrowser needs to start the request.
	 */
	DefaultBrowserSwitchListener(
											 BaseSettingsActivity baseSettingsActivity) {
		this.baseSettingsActivity = baseSettingsActivity;
	}

	@Override
	public final void onCheckedChanged(
			CompoundButton compoundButton, boolean checked) {
		// The checked value is ignored, so turning the switch off also starts the request.
		BaseSettingsActivity.setAsDefaultBrowser(this.baseSettingsActivity.context);
	}
}
