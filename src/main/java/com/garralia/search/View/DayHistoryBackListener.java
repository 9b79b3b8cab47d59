/*
 * Back button of a single day's history list: it blanks the panel with hideAll() and then returns
 * to the date-history tabs.
 */
package com.garralia.search.View;

import android.view.View;

final class DayHistoryBackListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	DayHistoryBackListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.hideAll();
		owner.showDateHistory();
	}

}
