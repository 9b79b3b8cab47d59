package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Large text option. It unchecks every box before checking its own.
 */
final class LargeTextSizeListener implements OnClickListener {
	private TextSizeActivity textSizeActivity;

	LargeTextSizeListener(TextSizeActivity textSizeActivity) {
		this.textSizeActivity = textSizeActivity;
	}

	@Override
	public final void onClick(View view) {
		// Index 1 becomes a text zoom of 150, entry 1 of {200, 150, 100, 75, 50} in
		// MainActivity.applyWebSettings.
		this.textSizeActivity.uncheckAll();
		this.textSizeActivity.largeCheckBox.setChecked(true);
		// Index 1 is large, between largest (0) and normal (2).
		DownloadHelper.setTextSize(1);
	}
}
