/*
 * Application entry point: when the process starts it first initialises an external SDK with a
 * fixed configuration object, then installs the crash handler under a tag, so both are in place
 * before any activity runs.
 */
package com.garralia.search.activities;

import android.app.Application;

import com.garralia.search.util.CrashHandler;

public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		com.ijoysoft.sdk.SdkManager.getInstance().init(
				getApplicationContext(),
				new com.ijoysoft.sdk.SdkConfig().setEnabled(true).setDebugMode(false).setScale(1.0f)
						.setAutoCheck(true).setShowNotification(true).setShowAds(true).setShowExitDialog(true)
						.setAutoUpdate(true).setShowShare(true).setFullScreen(false).setShowRate(true));
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.install("WebBrowser");
	}
}
