package com.garralia.search.View;

import android.view.View;

/**
 * Switches the bookmark popup to today's history (showHistory(1)) after hiding the other pages.
 */
final class TodayClickListener implements View.OnClickListener {
	
	private BookmarkPopup controller;
		
	TodayClickListener(BookmarkPopup controller) {
		this.controller = controller;
	}

	public final void onClick(View view) {
		this.controller.hideAll();
		// Day 1 is today; 2 and 3 select yesterday and earlier history.
		controller.showHistory(1);
	}
}
