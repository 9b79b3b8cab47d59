package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.util.DownloadHelper;

/**
 * Each engine listener pairs its own checkbox with its own stored index; here they are
 * startpageCheckBox and 3.
 */
final class StartPageEngineClickListener implements View.OnClickListener {
	private SearchEngineActivity activity;

	StartPageEngineClickListener(SearchEngineActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clears all checkboxes before checking this one, and saves search engine 3.
	 */
	public final void onClick(View v) {
		// This comes first, or clearing the boxes would also clear this one.
		this.activity.uncheckAll();
		this.activity.startpageCheckBox.setChecked(true);
		DownloadHelper.setSearchEngine(3);
	}
}
