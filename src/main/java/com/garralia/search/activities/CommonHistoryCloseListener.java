/*
 * Closes the history screen when its close control is clicked, by finishing the
 * CommonHistoryActivity given at construction.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

final class CommonHistoryCloseListener implements
		OnClickListener {
	private CommonHistoryActivity commonHistoryActivity;

	CommonHistoryCloseListener(CommonHistoryActivity commonHistoryActivity) {
		this.commonHistoryActivity = commonHistoryActivity;
	}

	@Override
	public final void onClick(View view) {
		this.commonHistoryActivity.finish();
	}
}
