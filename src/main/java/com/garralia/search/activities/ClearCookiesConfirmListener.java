/*
 * Performs the cookie removal after the user confirms in the clear-cookies dialog, then reports it
 * with a toast. It reads the privacy activity through the ClearCookiesClickListener that created
 * it.
 */
package com.garralia.search.activities;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import org.privateweb.browser_pro.R;

final class ClearCookiesConfirmListener implements DialogInterface.OnClickListener {

	private ClearCookiesClickListener parent;

	ClearCookiesConfirmListener(ClearCookiesClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CookieManager cookieManager = CookieManager.getInstance();
		// The sync manager is created before any cookie is removed, because older platform
		// versions need a CookieSyncManager to exist before CookieManager is used.
		CookieSyncManager.createInstance(parent.activity.context);
		cookieManager.removeAllCookie();
		Toast.makeText(parent.activity.context, R.string.set_clear_cookies, Toast.LENGTH_SHORT).show();
	}
}
