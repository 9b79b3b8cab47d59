/*
 * Dialog button handler that starts a download of the stored URL, passing its content disposition
 * and MIME type to DownloadHelper. It uses DownloadDialogHelper's static context, which must be
 * set before the button is clicked.
 */
package com.garralia.search.callback;

import android.content.DialogInterface;

import com.garralia.search.util.DownloadHelper;

final class DownloadConfirmListener implements
		DialogInterface.OnClickListener {
	private final String url;
	private final String contentDisposition;
	private final String mimeType;

	DownloadConfirmListener(DownloadDialogHelper helper,
			String downloadUrl, String contentDisposition,
			String contentType) {
		this.url = downloadUrl;
		this.contentDisposition = contentDisposition;
		this.mimeType = contentType;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		DownloadHelper.startDownload(DownloadDialogHelper.context,
				url, contentDisposition, mimeType);
	}
}
