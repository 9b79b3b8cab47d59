/*
 * Menu handler that opens DownloadFileActivity from the main activity and then closes the menu
 * popup. It reads the menu's popupWindow, which exists only after MainMenuPopup.show has run.
 */
package com.garralia.search.View;

import android.content.Intent;
import android.view.View;

import com.garralia.search.activities.DownloadFileActivity;
import com.garralia.search.activities.MainActivity;

final class DownloadClickListener implements View.OnClickListener {
	
	private MainMenuPopup menu;
	private final MainActivity activity;

	DownloadClickListener(MainMenuPopup menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	public final void onClick(View view) {

		Intent intent = new Intent(activity, DownloadFileActivity.class);
		activity.startActivity(intent);  
		menu.popupWindow.dismiss();
	}

}
