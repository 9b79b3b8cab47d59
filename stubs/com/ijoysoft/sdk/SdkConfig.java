/*
 * Stand-in for the maker's SDK configuration; it does nothing more than store the values set
 * through its fluent setters.
 */
package com.ijoysoft.sdk;

/**
 * Options for SdkManager.init. Each setter stores its value and returns this, so calls chain.
 */
public final class SdkConfig {

	private boolean enabled;
	private boolean debugMode;
	private float scale;
	private boolean autoCheck;
	private boolean showNotification;
	private boolean showAds;
	private boolean showExitDialog;
	private boolean autoUpdate;
	private boolean showShare;
	private boolean fullScreen;
	private boolean showRate;

	public SdkConfig() {
	}

	public SdkConfig setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public SdkConfig setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
		return this;
	}

	public SdkConfig setScale(float scale) {
		this.scale = scale;
		return this;
	}

	public SdkConfig setAutoCheck(boolean autoCheck) {
		this.autoCheck = autoCheck;
		return this;
	}

	public SdkConfig setShowNotification(boolean showNotification) {
		this.showNotification = showNotification;
		return this;
	}

	public SdkConfig setShowAds(boolean showAds) {
		this.showAds = showAds;
		return this;
	}

	public SdkConfig setShowExitDialog(boolean showExitDialog) {
		this.showExitDialog = showExitDialog;
		return this;
	}

	public SdkConfig setAutoUpdate(boolean autoUpdate) {
		this.autoUpdate = autoUpdate;
		return this;
	}

	public SdkConfig setShowShare(boolean showShare) {
		this.showShare = showShare;
		return this;
	}

	public SdkConfig setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
		return this;
	}

	public SdkConfig setShowRate(boolean showRate) {
		this.showRate = showRate;
		return this;
	}
}
