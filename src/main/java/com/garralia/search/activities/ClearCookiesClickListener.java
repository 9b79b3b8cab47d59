/*
 * Asks the user to confirm before cookies are cleared. A click builds an alert dialog whose yes
 * button is wired to ClearCookiesConfirmListener, which does the clearing, and whose no button
 * goes to ClearCookiesCancelListener. In night mode the dialog is built with theme id 2.
 */
package com.garralia.search.activities;

import android.app.AlertDialog;
import android.view.View;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

final class ClearCookiesClickListener implements View.OnClickListener {

	/**
	 * Package-visible so that ClearCookiesConfirmListener can reach the activity's context through
	 * this parent.
	 */
	PrivacyActivity activity;

	ClearCookiesClickListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		AlertDialog.Builder builder;
		if (DownloadHelper.isNightMode()) {
			// The two-argument builder takes a theme resource id; it is used only when
			// DownloadHelper reports night mode.
			builder = new AlertDialog.Builder(this.activity, 2);
		} else {
			builder = new AlertDialog.Builder(this.activity);
		}
		builder.setTitle(this.activity.getResources().getString(R.string.set_clear_cook));
		builder.setMessage(this.activity.getResources().getString(R.string.set_dialog_cookies))
				.setPositiveButton(this.activity.getResources().getString(R.string.ac_yes), new ClearCookiesConfirmListener(this))
				.setNegativeButton(this.activity.getResources().getString(R.string.ac_no), new ClearCookiesCancelListener(this)).show();
	}
}
