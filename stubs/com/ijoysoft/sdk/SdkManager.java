/*
 * Stand-in for the maker's umbrella SDK entry point (update check, rate, share and exit prompts,
 * ads); it does nothing more than keep the configuration it is given.
 */
package com.ijoysoft.sdk;

import android.content.Context;

/**
 * Process-wide holder of the SDK configuration passed in by the Application.
 */
public final class SdkManager {

	private static final SdkManager INSTANCE = new SdkManager();

	private SdkConfig config;

	private SdkManager() {
	}

	public static SdkManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Keeps the configuration; the context is not used.
	 */
	public void init(Context context, SdkConfig config) {
		this.config = config;
	}
}
