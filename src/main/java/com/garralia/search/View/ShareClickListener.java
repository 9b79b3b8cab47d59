/*
 * Menu handler that calls the static MainActivity.shareCurrentPage and then closes the menu popup;
 * unlike the other entries, it needs no activity reference.
 */
package com.garralia.search.View;

import android.view.View;

import com.garralia.search.activities.MainActivity;

/**
 * 点击分享调用share 方法
 *
 */
final class ShareClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;

	ShareClickListener(MainMenuPopup menu) {
		this.menu = menu;
	}

	public final void onClick(View view) {
		MainActivity.shareCurrentPage();
		menu.popupWindow.dismiss();
	}
}
