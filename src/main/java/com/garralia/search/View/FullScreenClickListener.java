/*
 * Menu handler that toggles full-screen mode on the activity and then closes the menu popup.
 */
package com.garralia.search.View;

import android.view.View;

import com.garralia.search.activities.MainActivity;

final class FullScreenClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;
	private final MainActivity activity;

	FullScreenClickListener(MainMenuPopup menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.toggleFullScreen();
		menu.popupWindow.dismiss();
	}
}
