/*
 * Menu handler that opens a new tab through MainActivity.openNewTab(-1), increments the shared tab
 * count, switches to MainActivity.currentTab and closes the menu.
 */
package com.garralia.search.View;

import android.view.View;

import com.garralia.search.activities.MainActivity;

/**
 * 创建新页面
 *
 */
final class NewTabClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;
	private final MainActivity activity;

	NewTabClickListener(MainMenuPopup menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	public final void onClick(View view) {

		activity.openNewTab(-1);
		MainActivity.tabCount++;
		MainActivity.switchTab(MainActivity.currentTab, true);
		menu.popupWindow.dismiss();
	}
}
