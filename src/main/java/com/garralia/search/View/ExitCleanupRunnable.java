/*
 * Runs once the user confirms leaving: it releases MainActivity's static resources, then asks the
 * activity to exit. The listener argument is not stored.
 */
package com.garralia.search.View;

import com.garralia.search.activities.MainActivity;

final class ExitCleanupRunnable implements Runnable {
	
	private final MainActivity activity;
	
	ExitCleanupRunnable(ExitClickListener listener, MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		MainActivity.releaseResources();
		this.activity.exitApp();
	}
}
