package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.util.DownloadHelper;

/**
 * One of the mutually exclusive engine choices on SearchEngineActivity. Its stored index is 1.
 */
final class BingEngineClickListener implements View.OnClickListener {
	private SearchEngineActivity activity;

	BingEngineClickListener(SearchEngineActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clears all checkboxes before checking this one, and saves search engine 1.
	 */
	public final void onClick(View v) {
		this.activity.uncheckAll();
		this.activity.bingCheckBox.setChecked(true);
		DownloadHelper.setSearchEngine(1);
	}
}
