/*
 * Closes the privacy screen on a click by finishing the PrivacyActivity it was created with.
 */
package com.garralia.search.activities;

import android.view.View;

final class ClosePrivacyClickListener implements View.OnClickListener {

	private PrivacyActivity activity;

	ClosePrivacyClickListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
