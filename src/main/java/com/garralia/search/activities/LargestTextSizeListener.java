package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Largest text option. Sizes run 0 to 4, from largest to smallest, and only one box stays checked.
 */
final class LargestTextSizeListener implements OnClickListener {
	private TextSizeActivity textSizeActivity;

	LargestTextSizeListener(TextSizeActivity textSizeActivity) {
		this.textSizeActivity = textSizeActivity;
	}

	@Override
	public final void onClick(View view) {
		// Index 0 becomes a text zoom of 200, the first entry of the zoom table in
		// MainActivity.applyWebSettings.
		this.textSizeActivity.uncheckAll();
		this.textSizeActivity.largestCheckBox.setChecked(true);
		// Index 0 is the largest text size.
		DownloadHelper.setTextSize(0);
	}
}
