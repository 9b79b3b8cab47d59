package com.garralia.search.callback;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import org.privateweb.browser_pro.R;

/**
 * Asks before a web page's download starts. The dialog offers download and cancel, plus play for
 * a video, which is handed to an external player instead of being saved.
 */
public class DownloadDialogHelper implements DownloadListener {

	/**
	 * The listeners built here start the download or the player through this context. The last
	 * helper created sets it, so it should be the activity that shows the web page.
	 */
	static Context context;

	public DownloadDialogHelper(Context context) {
		// Every new helper replaces this static field, including for dialogs that earlier helpers
		// open.
		DownloadDialogHelper.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The dialog is built on the static context, so it belongs to whichever caller made the
		// last helper.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The title is the name the file will be saved under.
		builder.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
		builder.setMessage(R.string.download_confirm);
		// The same url, disposition and type that named the title go to the listener.
		builder.setPositiveButton(R.string.ac_yes, new DownloadConfirmListener(this, url,
				contentDisposition, mimetype));
		// A null mimetype, or any non-video type, offers only yes and no.
		if (mimetype != null && mimetype.startsWith("video/")) {
			builder.setNeutralButton(R.string.play_video, new VideoOpenListener(this, url));
		}
		// No listener: the button only closes the dialog.
		builder.setNegativeButton(R.string.ac_no, null);
		builder.show();
	}
}
