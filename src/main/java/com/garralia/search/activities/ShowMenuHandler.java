package com.garralia.search.activities;

import android.os.Handler;
import android.os.Message;

/**
 * A Handler made with no looper uses the looper of the thread that creates it, so message 1 runs
 * there on a later pass.
 */
final class ShowMenuHandler extends Handler {
	/**
	 * Message 1 shows the menu; all messages are then passed on to the base Handler.
	 */
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			MainActivity.setMenuVisible(MainActivity.menuView, true);
		}
		super.handleMessage(msg);
	}
}
