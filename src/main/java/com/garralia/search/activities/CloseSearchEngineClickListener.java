/*
 * Closes the search engine screen on a click by finishing the SearchEngineActivity it holds.
 */
package com.garralia.search.activities;

import android.view.View;

final class CloseSearchEngineClickListener implements View.OnClickListener {
	private SearchEngineActivity activity;

	CloseSearchEngineClickListener(SearchEngineActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
