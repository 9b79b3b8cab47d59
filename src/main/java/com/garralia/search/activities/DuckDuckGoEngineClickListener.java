package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Click handler for the fifth search engine option; it clears the other boxes first so that only
 * one choice appears checked.
 */
final class DuckDuckGoEngineClickListener implements
		OnClickListener {
	private SearchEngineActivity searchEngineActivity;

	DuckDuckGoEngineClickListener(SearchEngineActivity searchEngineActivity) {
		this.searchEngineActivity = searchEngineActivity;
	}

	@Override
	public final void onClick(View view) {
		// The boxes are cleared before this one is checked. Reversed, uncheckAll would clear it
		// again.
		this.searchEngineActivity.uncheckAll();
		this.searchEngineActivity.duckduckgoCheckBox
				.setChecked(true);
		// The stored engine index is 4; each choice listener passes its own index.
		DownloadHelper.setSearchEngine(4);
	}
}
