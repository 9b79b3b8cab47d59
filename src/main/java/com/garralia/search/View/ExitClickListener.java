/*
 * Exit menu entry that closes the menu, then asks the shared exit helper to confirm, passing an
 * ExitCleanupRunnable that releases resources and exits the app.
 */
package com.garralia.search.View;

import android.view.View;

import com.garralia.search.activities.MainActivity;

/**
 * 退出浏览器
 *
 */
final class ExitClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;
	private final MainActivity activity;

	ExitClickListener(MainMenuPopup menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	public final void onClick(View view) {
		menu.popupWindow.dismiss();
	 com.ijoysoft.common.ExitHelper.getInstance().confirmExit(activity, true, new ExitCleanupRunnable(this, activity));
	}
}
