package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.util.DownloadHelper;

/**
 * Engine option 2; this pairs yahooCheckBox with stored index 2.
 */
final class YahooEngineClickListener implements View.OnClickListener {
	private SearchEngineActivity activity;

	YahooEngineClickListener(SearchEngineActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clears all checkboxes before checking this one, and saves search engine 2.
	 */
	public final void onClick(View v) {
		// Clearing must come first, or it would also uncheck the box set below.
		this.activity.uncheckAll();
		this.activity.yahooCheckBox.setChecked(true);
		DownloadHelper.setSearchEngine(2);
	}
}
