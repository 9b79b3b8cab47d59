/*
 * Clears the cached data of every open web view when the view is clicked, then shows a short
 * confirmation toast using the privacy activity's context.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.Toast;

import org.privateweb.browser_pro.R;

final class ClearCacheClickListener implements View.OnClickListener {
	private PrivacyActivity activity;

	ClearCacheClickListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Slots in MainActivity.webViews may be null, so only the non-null ones are cleared;
		// passing true to clearCache also removes files cached on disk.
		for (int i = 0; i < MainActivity.webViews.length; i++) {
			if (MainActivity.webViews[i] != null) {
				MainActivity.webViews[i].clearCache(true);
			}
		}
		Toast.makeText(this.activity.context, R.string.clear_cache, Toast.LENGTH_SHORT).show();
	}
}
