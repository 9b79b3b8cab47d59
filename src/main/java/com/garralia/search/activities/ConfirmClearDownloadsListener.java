/*
 * Confirm action for clearing downloads: for each download map it deletes the local file or
 * cancels the running transfer, then hides the list, shows the empty-state text, empties the
 * adapter and dismisses the dialog, reaching the activity through the ClearDownloadsClickListener
 * that created it.
 */
package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.util.DownloadHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

final class ConfirmClearDownloadsListener implements View.OnClickListener {

	private ClearDownloadsClickListener clearListener;

	ConfirmClearDownloadsListener(final ClearDownloadsClickListener listener) {
		clearListener = listener;
	}

	@Override
	public void onClick(View v) {
		for (HashMap map : (List<HashMap>) clearListener.activity.downloads) {
			String url = (String) map.get("url");
			String finishTag = (String) map.get("status");
			String id = (String) map.get("id");
			// Status "0" entries just have their file removed; others are checked by numeric id,
			// deleting the file when complete and cancelling the adapter's progress entry
			// otherwise.
			if (finishTag.equals("0")) {
				File file = new File(url);
				if (file.exists()) {
					file.delete();
				}
			} else {
				boolean complete = DownloadHelper
						.isDownloadComplete(this.clearListener.activity,
								Long.parseLong(id));
				if (complete) {
					File file = new File(url);
					if (file.exists()) {
						file.delete();
					}
				} else {
					this.clearListener.activity.adapter.getDownloadProgress(id)
							.cancel();
				}
			}
		}
		clearListener.activity.fileList.setVisibility(View.GONE);
		clearListener.activity.noDataText.setVisibility(View.VISIBLE);
		clearListener.activity.clearText.setVisibility(View.GONE);
		clearListener.activity.adapter.clearItems();
		clearListener.activity.adapter.notifyDataSetChanged();
		clearListener.activity.dialog.dismiss();
	}
}
