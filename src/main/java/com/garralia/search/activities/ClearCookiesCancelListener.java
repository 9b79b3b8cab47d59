/*
 * Negative-button handler of the clear-cookies dialog; it does nothing, so pressing it only closes
 * the dialog.
 */
package com.garralia.search.activities;

import android.content.DialogInterface;

final class ClearCookiesCancelListener implements DialogInterface.OnClickListener {
	ClearCookiesCancelListener(ClearCookiesClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
