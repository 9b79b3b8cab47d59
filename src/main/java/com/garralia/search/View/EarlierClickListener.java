package com.garralia.search.View;

import android.view.View;

/**
 * Switches the bookmark popup to earlier history (showHistory(3)) after hiding the other pages.
 */
final class EarlierClickListener implements View.OnClickListener {
	
	private BookmarkPopup controller;
		
	EarlierClickListener(BookmarkPopup controller) {
		this.controller = controller;
	}

	public final void onClick(View view) {
		this.controller.hideAll();
		// 3 selects earlier history; the today and yesterday listeners pass 1 and 2.
		controller.showHistory(3);
	}
}
