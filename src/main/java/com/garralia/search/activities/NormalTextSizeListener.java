package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Normal text option. It unchecks every box before checking its own.
 */
final class NormalTextSizeListener implements OnClickListener {
	private TextSizeActivity textSizeActivity;

	NormalTextSizeListener(TextSizeActivity textSizeActivity) {
		this.textSizeActivity = textSizeActivity;
	}

	@Override
	public final void onClick(View view) {
		// Order matters: checking this box before uncheckAll would clear it again and leave no
		// option checked.
		this.textSizeActivity.uncheckAll();
		this.textSizeActivity.normalCheckBox.setChecked(true);
		// Index 2 is the middle of the 0 to 4 range.
		DownloadHelper.setTextSize(2);
	}
}
