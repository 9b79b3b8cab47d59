package com.garralia.search.View;

import android.view.View;

/**
 * The history tab in the bookmark view opens the day choices.
 */
final class BookmarkTabListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	BookmarkTabListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.hideAll();
		owner.showDateHistory();
	}

}
