package com.garralia.search.View;

import android.view.View;

/**
 * Goes back from a single day's list to the day choices.
 */
final class BookmarkRefreshListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	BookmarkRefreshListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.hideAll();
		owner.showDateHistory();
	}

}
