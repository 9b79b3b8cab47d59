package com.garralia.search.View;

import android.view.View;

/**
 * Switches the bookmark popup to history page 2 after hiding the other pages.
 */
final class Option2ClickListener implements View.OnClickListener {
	
	private BookmarkPopup controller;
		
	Option2ClickListener(BookmarkPopup controller) {
		this.controller = controller;
	}

	public final void onClick(View view) {
		this.controller.hideAll();
		controller.showHistory(2);
	}
}
