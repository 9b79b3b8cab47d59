package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.util.DownloadHelper;

final class GoogleEngineClickListener implements View.OnClickListener {
	private SearchEngineActivity activity;

	GoogleEngineClickListener(SearchEngineActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clears all checkboxes before checking this one, and saves search engine 0.
	 */
	public final void onClick(View v) {
		// Unchecking every box first leaves only this engine's box checked.
		this.activity.uncheckAll();
		this.activity.googleCheckBox.setChecked(true);
		// Index 0 is the first prefix of MainActivity.SEARCH_ENGINES, the one search() then uses.
		DownloadHelper.setSearchEngine(0);
	}
}
