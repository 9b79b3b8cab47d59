/*
 * Menu handler that starts BaseSettingsActivity from the main activity and then closes the menu
 * popup, whose window must already exist from MainMenuPopup.show.
 */
package com.garralia.search.View;

import android.content.Intent;
import android.view.View;

import com.garralia.search.activities.BaseSettingsActivity;
import com.garralia.search.activities.MainActivity;

/**
 * 打开设置页面
 *
 */
final class SettingsClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;
	private final MainActivity activity;

	SettingsClickListener(MainMenuPopup menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, BaseSettingsActivity.class);
		activity.startActivity(intent); 
		menu.popupWindow.dismiss();
	}
}
