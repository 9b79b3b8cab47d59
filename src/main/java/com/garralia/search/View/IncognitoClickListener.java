package com.garralia.search.View;

import android.view.View;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.util.DownloadHelper;

final class IncognitoClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;
	private final MainActivity activity;

	IncognitoClickListener(MainMenuPopup menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.toggleIncognito();
		// The check box reflects the incognito setting read back after the toggle rather than
		// inverting its own state.
		menu.incognitoCheckBox.setChecked(DownloadHelper.isIncognitoEnabled());
		menu.popupWindow.dismiss();
	}
}
