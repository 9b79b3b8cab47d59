/*
 * Stand-in for the maker's exit-confirmation dialog; it shows no dialog and does nothing more than
 * run the exit callback.
 */
package com.ijoysoft.common;

import android.app.Activity;

/**
 * Single shared exit helper.
 */
public final class ExitHelper {

	private static final ExitHelper INSTANCE = new ExitHelper();

	private ExitHelper() {
	}

	public static ExitHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Treats the exit as confirmed: the callback runs at once, on the calling thread. The
	 * activity and the flag are not used.
	 */
	public void confirmExit(Activity activity, boolean showDialog, Runnable onExit) {
		if (onExit != null) {
			onExit.run();
		}
	}
}
