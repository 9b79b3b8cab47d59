/*
 * Dialog button handler that asks the system to open the stored URL as "video/mp4" with an
 * ACTION_VIEW intent, started from DownloadDialogHelper's static context, which must be set before
 * the click.
 */
package com.garralia.search.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class VideoOpenListener implements
		DialogInterface.OnClickListener {
	private final String videoUrl;

	VideoOpenListener(DownloadDialogHelper helper,
			String url) {
		this.videoUrl = url;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(
				Uri.parse(videoUrl),
				"video/mp4");
		intent.putExtra(
				"www.ijoysofy.browser.Download",
				1);
		DownloadDialogHelper.context
				.startActivity(intent);
	}
}
