package com.garralia.search.View;

import android.view.View;

/***
 * Back from the day choices to the bookmark page.
 *
 */
final class DateHistoryBackListener implements View.OnClickListener {
	
	/**
	 * The popup whose pages this button switches, given once by the constructor.
	 */
	private BookmarkPopup controller;
		
	DateHistoryBackListener(BookmarkPopup controller) {
		this.controller = controller;
	}

	/**
	 * Hides every page first so only the bookmark list is visible.
	 */
	public final void onClick(View view) {
		this.controller.hideAll();
		controller.showBookmarks();
	}
}
