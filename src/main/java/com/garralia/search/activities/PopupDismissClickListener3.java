package com.garralia.search.activities;

import android.view.View;

final class PopupDismissClickListener3 implements View.OnClickListener {
	private HistoryBookmarkClickListener owner;

	PopupDismissClickListener3(HistoryBookmarkClickListener owner) {
		this.owner = owner;
	}

	/**
	 * Closes the history and bookmark popup.
	 */
	public final void onClick(View arg0) {
		owner.activity.popupWindow.dismiss();
	}
}
