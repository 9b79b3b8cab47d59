/*
 * Runs on the controller's handler thread and copies the latest progress list into the bound
 * views. The entries are read as speed, downloaded size, total size and percentage, in the order
 * the polling task builds them.
 */
package com.garralia.search.util;

import android.util.Log;
import android.view.View;

final class ProgressUpdater implements Runnable {
	private DownloadController controller;

	ProgressUpdater(DownloadController downloadController) {
		this.controller = downloadController;
	}

	public final void run() {
		Log.i("tracer-id", String.valueOf(controller.downloadId));
		String speed = (String)controller.progressValues.get(0);
		String currentSize = (String)controller.progressValues.get(1);
		String maxSize = (String)controller.progressValues.get(2);
		String progress = (String)controller.progressValues.get(3);
		Log.i("tracer-dadada", "speed:"+speed+",currentSize:"+currentSize+",maxSize:"+maxSize+",progress:"+progress);
		// Each view is skipped while it is unbound or while its value is missing; the text "null"
		// as speed also skips the speed view.
		if (!(controller.speedView == null || speed == null || speed.equals("null"))) {
			controller.speedView.setText(speed+"/s");
		}
		if (!(controller.progressBar == null || progress == null)) {
			// The percentage arrives as an integer string; for example, 512 of 2048 bytes gives
			// "25".
			controller.progressBar.setProgress(Integer.parseInt(progress));
		}
		if (!(controller.sizeView == null || maxSize == null || currentSize == null)) {
			controller.sizeView
					.setText(currentSize+"/"+ maxSize);
		}
		// At "100" the row shrinks to show just the total size, and any open stop dialog is
		// closed.
		if (progress != null && progress.equals("100")) {
			controller.progressBar.setVisibility(View.GONE);
			controller.speedView.setVisibility(View.GONE);
			controller.cancelButton.setVisibility(View.GONE);
			controller.sizeView.setText(maxSize);
			if (controller.confirmDialog != null) {
				controller.confirmDialog.dismiss();
			}
		}
	}
}
