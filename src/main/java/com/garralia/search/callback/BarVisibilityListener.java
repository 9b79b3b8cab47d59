package com.garralia.search.callback;

/**
 * Notified when the browser toolbar is shown or hidden.
 */
public interface BarVisibilityListener {
	void onBarVisibilityChanged(boolean visible, boolean animated);
}
