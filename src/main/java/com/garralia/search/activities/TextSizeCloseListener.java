/*
 * Finishes the TextSizeActivity it was built with whenever the attached view is clicked, closing
 * the text size screen.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

final class TextSizeCloseListener implements OnClickListener {
	private TextSizeActivity textSizeActivity;

	TextSizeCloseListener(TextSizeActivity textSizeActivity) {
		this.textSizeActivity = textSizeActivity;
	}

	@Override
	public final void onClick(View view) {
		this.textSizeActivity.finish();
	}
}
