/*
 * Switches the panel from bookmarks to the date-history tabs. hideAll() runs first because
 * showDateHistory() only turns views on.
 */
package com.garralia.search.View;

import android.view.View;

final class DateHistoryTabListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	DateHistoryTabListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.hideAll();
		owner.showDateHistory();
	}

}
