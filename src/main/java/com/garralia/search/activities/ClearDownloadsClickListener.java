/*
 * Click handler for clearing all downloads: with an empty download list it does nothing, otherwise
 * it stores a confirmation dialog in the activity and shows it, passing itself so the confirm step
 * can reach that activity.
 */
package com.garralia.search.activities;

import android.view.View;

import org.privateweb.browser_pro.R;

final class ClearDownloadsClickListener implements View.OnClickListener {

	final DownloadFileActivity activity;

	ClearDownloadsClickListener(final DownloadFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.downloads.size() == 0)
			return;
		activity.dialog = new ConfirmDeleteDialog(activity,
				activity.getResources().getString(R.string.clear3), activity
						.getResources().getString(R.string.clear_downloads),
				new ConfirmClearDownloadsListener(this));
		activity.dialog.show();
	}
}
