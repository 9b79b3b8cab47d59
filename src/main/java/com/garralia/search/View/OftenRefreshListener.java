package com.garralia.search.View;

import android.view.View;

/**
 * Goes back from the often-visited view to the bookmark view.
 */
final class OftenRefreshListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	OftenRefreshListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.hideAll();
		owner.showBookmarks();
	}

}
