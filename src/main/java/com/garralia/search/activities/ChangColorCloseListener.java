/*
 * Closes the color selection screen by finishing the activity it was built with whenever the
 * attached view is clicked.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

final class ChangColorCloseListener implements
		OnClickListener {
	private ChangColorActivity changColorActivity;

	ChangColorCloseListener(ChangColorActivity changColorActivity) {
		this.changColorActivity = changColorActivity;
	}

	@Override
	public final void onClick(View view) {
		this.changColorActivity.finish();
	}
}
