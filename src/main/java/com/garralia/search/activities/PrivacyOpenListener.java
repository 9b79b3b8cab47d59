/*
 * Opens the privacy screen from settings: a click builds an explicit Intent for PrivacyActivity
 * with the settings activity as context and starts it. The settings activity is not finished, so
 * it stays on the back stack.
 */
package com.garralia.search.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class PrivacyOpenListener implements OnClickListener {
	private BaseSettingsActivity baseSettingsActivity;

	PrivacyOpenListener(
									BaseSettingsActivity baseSettingsActivity) {
		this.baseSettingsActivity = baseSettingsActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(
				this.baseSettingsActivity, PrivacyActivity.class);
		this.baseSettingsActivity.startActivity(intent);
	}
}
