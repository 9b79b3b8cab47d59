package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Click handler for the sixth engine option; it keeps the check boxes mutually exclusive.
 */
final class BaiduEngineClickListener implements OnClickListener {
	private SearchEngineActivity searchEngineActivity;

	BaiduEngineClickListener(
			SearchEngineActivity searchEngineActivity) {
		this.searchEngineActivity = searchEngineActivity;
	}

	@Override
	public final void onClick(View view) {
		// uncheckAll has to run before setChecked. In the other order it would clear this box too.
		this.searchEngineActivity.uncheckAll();
		this.searchEngineActivity.baiduCheckBox.setChecked(true);
		// The stored engine index is 5, matching this listener's option.
		DownloadHelper.setSearchEngine(5);
	}
}
