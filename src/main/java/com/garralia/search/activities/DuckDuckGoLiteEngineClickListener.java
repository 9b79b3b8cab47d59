package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Click handler for the eighth engine option; it clears every box first so only one stays checked.
 */
final class DuckDuckGoLiteEngineClickListener implements OnClickListener {
	private SearchEngineActivity searchEngineActivity;

	DuckDuckGoLiteEngineClickListener(
			SearchEngineActivity searchEngineActivity) {
		this.searchEngineActivity = searchEngineActivity;
	}

	@Override
	public final void onClick(View view) {
		this.searchEngineActivity.uncheckAll();
		// Checked only after uncheckAll, so this box is the one left checked, matching the saved
		// index 7.
		this.searchEngineActivity.duckduckgoLiteCheckBox
				.setChecked(true);
		// The stored engine index is 7, matching this listener's option.
		DownloadHelper.setSearchEngine(7);
	}
}
