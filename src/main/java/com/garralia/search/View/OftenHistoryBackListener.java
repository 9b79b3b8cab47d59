/*
 * Back button of the often-history screen: it blanks the panel and returns to the bookmark screen,
 * not to the date tabs.
 */
package com.garralia.search.View;

import android.view.View;

final class OftenHistoryBackListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	OftenHistoryBackListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.hideAll();
		owner.showBookmarks();
	}

}
