package com.garralia.search.View;

import android.view.View;

/**
 * This tab opens the often-visited view.
 */
final class HistoryTabListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	HistoryTabListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.hideAll();
		owner.showOftenHistory();
	}

}
