package com.garralia.search.activities;

import android.view.View;

/**
 * Holds its owner only to reach the activity's popup window when closing.
 */
final class PopupCloseClickListener implements View.OnClickListener {
	private HistoryBookmarkClickListener owner;

	PopupCloseClickListener(HistoryBookmarkClickListener owner) {
		this.owner = owner;
	}

	/**
	 * Closes the history and bookmark popup.
	 */
	public final void onClick(View arg0) {
		owner.activity.popupWindow.dismiss();
	}
}
