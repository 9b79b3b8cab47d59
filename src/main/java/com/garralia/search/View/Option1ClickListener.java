package com.garralia.search.View;

import android.view.View;

/**
 * Switches the bookmark popup to history page 1 after hiding the other pages.
 */
final class Option1ClickListener implements View.OnClickListener {
	
	private BookmarkPopup controller;
		
	Option1ClickListener(BookmarkPopup controller) {
		this.controller = controller;
	}

	public final void onClick(View view) {
		this.controller.hideAll();
		controller.showHistory(1);
	}
}
