package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Small text option. It unchecks every box before checking its own.
 */
final class SmallTextSizeListener implements OnClickListener {
	private TextSizeActivity textSizeActivity;

	SmallTextSizeListener(TextSizeActivity textSizeActivity) {
		this.textSizeActivity = textSizeActivity;
	}

	@Override
	public final void onClick(View view) {
		// uncheckAll runs before setChecked so that it cannot clear the box this click has just
		// picked.
		this.textSizeActivity.uncheckAll();
		this.textSizeActivity.smallCheckBox.setChecked(true);
		// Index 3 is small, between normal (2) and smallest (4).
		DownloadHelper.setTextSize(3);
	}
}
