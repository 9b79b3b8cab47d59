package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Click handler for the seventh engine option; it unchecks all boxes before checking its own.
 */
final class YandexEngineClickListener implements OnClickListener {
	private SearchEngineActivity searchEngineActivity;

	YandexEngineClickListener(
			SearchEngineActivity searchEngineActivity) {
		this.searchEngineActivity = searchEngineActivity;
	}

	@Override
	public final void onClick(View view) {
		// This runs before setChecked; in the reverse order the yandex box would end up unchecked.
		this.searchEngineActivity.uncheckAll();
		this.searchEngineActivity.yandexCheckBox.setChecked(true);
		// The stored engine index is 6, matching this listener's option.
		DownloadHelper.setSearchEngine(6);
	}
}
