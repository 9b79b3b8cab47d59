/*
 * Click listener whose handler does nothing; its constructor accepts a DownloadFileActivity but
 * keeps no reference to it.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

final class DownloadNoopListener
		implements OnClickListener {

	DownloadNoopListener(
			DownloadFileActivity downloadFileActivity) {

    }

	@Override
	public final void onClick(View view) {

    }
}
