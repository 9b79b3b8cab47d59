package com.garralia.search.View;

import android.view.View;

/***
 * option 0 书签页面onclick listener
 *
 */
final class Option0ClickListener implements View.OnClickListener {
	
	private BookmarkPopup controller;
		
	Option0ClickListener(BookmarkPopup controller) {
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
