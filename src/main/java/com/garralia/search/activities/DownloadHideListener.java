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
		// 8 is View.GONE: the bottom window is hidden and takes up no layout space.
		this.downloadFileActivity.bottomWindow.setVisibility(8);
	}
}
