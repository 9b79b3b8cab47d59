package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Smallest text option. It unchecks every box before checking its own.
 */
final class SmallestTextSizeListener implements OnClickListener {
	private TextSizeActivity textSizeActivity;

	SmallestTextSizeListener(TextSizeActivity textSizeActivity) {
		this.textSizeActivity = textSizeActivity;
	}

	@Override
	public final void onClick(View view) {
		// This must stay ahead of setChecked; in the other order the box this click picks would be
		// cleared again.
		this.textSizeActivity.uncheckAll();
		this.textSizeActivity.smallestCheckBox.setChecked(true);
		// Index 4 is the smallest text size, the end of the range.
		DownloadHelper.setTextSize(4);
	}
}
