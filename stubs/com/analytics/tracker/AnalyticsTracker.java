/*
 * Stand-in for the analytics SDK's page-session tracker; it does nothing more than accept the
 * onResume/onPause calls and record nothing.
 */
package com.analytics.tracker;

import android.content.Context;

/**
 * Screens call onResume and onPause from their own lifecycle methods.
 */
public final class AnalyticsTracker {

	private AnalyticsTracker() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
