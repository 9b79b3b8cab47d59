/*
 * Stand-in for the maker's ad service; it shows no ad and does nothing more than run the
 * after-ad callback.
 */
package com.ijoysoft.ad;

import android.app.Activity;

/**
 * Single shared ad manager.
 */
public final class AdManager {

	private static final AdManager INSTANCE = new AdManager();

	private AdManager() {
	}

	public static AdManager getInstance() {
		return INSTANCE;
	}

	/**
	 * No ad is shown: the callback runs at once, on the calling thread. The activity and the flag
	 * are not used.
	 */
	public void showAd(Activity activity, boolean force, Runnable afterAd) {
		if (afterAd != null) {
			afterAd.run();
		}
	}
}
