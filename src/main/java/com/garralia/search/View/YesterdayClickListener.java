package com.garralia.search.View;

import android.view.View;

/**
 * Switches the bookmark popup to yesterday's history (showHistory(2)) after hiding the other pages.
 */
final class YesterdayClickListener implements View.OnClickListener {
	
	private BookmarkPopup controller;
		
	YesterdayClickListener(BookmarkPopup controller) {
		this.controller = controller;
	}

	public final void onClick(View view) {
		this.controller.hideAll();
		// Day 2 is yesterday, between today's 1 and the earlier history's 3.
		controller.showHistory(2);
	}
}
