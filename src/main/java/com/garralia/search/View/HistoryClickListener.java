/*
 * Menu handler that builds a new BookmarkPopup on MainActivity.rootView on every click, shows it
 * and then closes the main menu.
 */
package com.garralia.search.View;

import android.view.View;

import com.garralia.search.activities.MainActivity;

/**
 * 浏览历史页面
 *
 */
final class HistoryClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;
	private final MainActivity activity;

	HistoryClickListener(MainMenuPopup menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	public final void onClick(View view) {
		BookmarkPopup history = new BookmarkPopup(activity, MainActivity.rootView, MainActivity.context);
		history.show();
		menu.popupWindow.dismiss();
	}
}
