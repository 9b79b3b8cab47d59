/*
 * Posted by DownloadController.bindViews. It stores the given views in the controller, makes them
 * all visible and gives the cancel button a listener that asks for confirmation before stopping
 * the download. Because it is what sets the controller's view fields, progress updates reach the
 * views only after it has run.
 */
package com.garralia.search.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ProgressViewBinder implements Runnable {
	DownloadController controller;
	private final ProgressBar progressBar;
	private final TextView sizeView;
	private final TextView speedView;
	private final ImageView cancelButton;

	ProgressViewBinder(DownloadController controller, ProgressBar progressBar,
			TextView sizeView, TextView speedView,  ImageView cancelButton) {
		this.controller = controller;
		this.progressBar = progressBar;
		this.sizeView = sizeView;
		this.speedView = speedView;
		this.cancelButton = cancelButton;
	}

	public final void run() {
		controller.progressBar = progressBar;
		controller.sizeView = sizeView;
		controller.speedView = speedView;
		controller.cancelButton = cancelButton;
		controller.progressBar.setVisibility(View.VISIBLE);
		controller.sizeView.setVisibility(View.VISIBLE);
		controller.speedView.setVisibility(View.VISIBLE);
		controller.cancelButton.setVisibility(View.VISIBLE);
		// The listener keeps this binder, and the confirm path later reaches the controller
		// through it.
		controller.cancelButton.setOnClickListener(new StopDownloadClickListener(this));
	}
}
