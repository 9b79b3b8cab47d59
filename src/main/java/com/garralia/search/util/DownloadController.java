/*
 * Links one DownloadManager download to a row of progress views in DownloadFileActivity. start
 * launches a DownloadProgressTask on a shared pool, and the task passes each reading to
 * publishProgress. publishProgress stores the reading and posts ProgressUpdater to the handler,
 * which writes it into the views. bindViews attaches the views later through a posted
 * ProgressViewBinder, and cancel removes the download and stops the task.
 */
package com.garralia.search.util;

import android.app.DownloadManager;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garralia.search.activities.ConfirmDeleteDialog;
import com.garralia.search.activities.DownloadFileActivity;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DownloadController {
	/**
	 * The pool is static, so the polling tasks of all controllers share it, and up to 100 can poll
	 * at the same time.
	 */
	private static Executor executor = Executors.newFixedThreadPool(100);
	ConfirmDeleteDialog confirmDialog;
	ProgressBar progressBar;
	ImageView cancelButton;
	TextView sizeView;
	TextView speedView;
	DownloadFileActivity activity;
	DownloadProgressTask task;
	DownloadManager downloadManager;
	List progressValues;
	long downloadId;
	/**
	 * Created with the constructing thread's looper, so every posted update runs on that thread.
	 */
	private Handler handler = new Handler();
	private Runnable progressUpdater = new ProgressUpdater(this);

	public DownloadController(DownloadFileActivity activity,
			DownloadManager downloadManager, long downloadId) {
		this.downloadManager = downloadManager;
		this.downloadId = downloadId;
		this.activity = activity;
	}

	/**
	 * Creates the task only once; while the task reference is kept, later calls do nothing.
	 */
	public final void start() {
		if (task == null) {
			task = new DownloadProgressTask(this, downloadManager, downloadId,
					new DownloadProgressSink(this));
			task.executeOnExecutor(executor, new String[0]);
		}
	}

	public final void bindViews(ProgressBar progressBar,
			TextView sizeView, TextView speedView, ImageView cancelButton) {
		// The views are cleared at once and set only when the posted binder runs, so an update
		// that arrives in between finds null views and skips them.
		this.progressBar = null;
		this.sizeView = null;
		this.speedView = null;
		this.cancelButton = null;
		new Handler().post(new ProgressViewBinder(this, progressBar, sizeView,
				speedView, cancelButton));
	}

	/**
	 * Called from the task's background thread. Only the latest list is kept, and the same
	 * runnable is posted each time, so it reads whatever list is current when it runs.
	 */
	public final void publishProgress(List progress) {
		progressValues = progress;
		handler.post(progressUpdater);
	}

	/**
	 * A controller whose row was never shown was never started and has no task to stop.
	 */
	public final void cancel() {
		downloadManager.remove(this.downloadId);
		if (task != null) {
			task.cancel(true);
		}
	}
}
