/*
 * Opens SearchEngineActivity from a settings screen when the view is clicked.
 */
package com.garralia.search.activities;

import android.content.Intent;
import android.view.View;

final class OpenSearchEngineClickListener implements View.OnClickListener {

	private BaseSettingsActivity activity;

	OpenSearchEngineClickListener(BaseSettingsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// An explicit intent, with the settings activity as its context, starts the search engine
		// screen on top of it.
		Intent it = new Intent(this.activity, SearchEngineActivity.class);
		this.activity.startActivity(it);
	}
}
