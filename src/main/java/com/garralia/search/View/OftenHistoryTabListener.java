/*
 * Switches the panel from bookmarks to often-visited history. It calls hideAll() first so the
 * bookmark-only views are cleared.
 */
package com.garralia.search.View;

import android.view.View;

final class OftenHistoryTabListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	OftenHistoryTabListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.hideAll();
		owner.showOftenHistory();
	}

}
