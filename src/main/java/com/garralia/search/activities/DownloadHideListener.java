/*
 * Hides the download screen's bottom window on click; GONE also removes it from layout, so the
 * views around it can take its space.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

final class DownloadHideListener implements
		OnClickListener {
	private DownloadFileActivity downloadFileActivity;

	DownloadHideListener(
			DownloadFileActivity downloadFileActivity) {
		this.downloadFileActivity = downloadFileActivity;
	}

	@Override
	public final void onClick(View view) {
		this.downloadFileActivity.bottomWindow.setVisibility(View.GONE);
	}
}
