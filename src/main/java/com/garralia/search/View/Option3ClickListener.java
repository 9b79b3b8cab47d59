package com.garralia.search.View;

import android.view.View;

/**
 * Switches the bookmark popup to history page 3 after hiding the other pages.
 */
final class Option3ClickListener implements View.OnClickListener {
	
	private BookmarkPopup controller;
		
	Option3ClickListener(BookmarkPopup controller) {
		this.controller = controller;
	}

	public final void onClick(View view) {
		this.controller.hideAll();
		controller.showHistory(3);
	}
}
