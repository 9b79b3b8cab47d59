/*
 * Edit button of a day's history list: it hands that day's list and index to HistoryActivity, then
 * opens that activity and dismisses the panel.
 */
package com.garralia.search.View;

import android.content.Intent;
import android.view.View;

import com.garralia.search.activities.HistoryActivity;

import java.util.List;

final class HistoryOpenListener implements View.OnClickListener {

	private BookmarkPopup owner;
	private final List items;
	private final int position;
	
	HistoryOpenListener(BookmarkPopup owner, List items, int position) {
		this.owner = owner; this.items = items; this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Both values go through static setters before startActivity, so they are already set when
		// HistoryActivity comes up.
		HistoryActivity.setHistoryItems(items);
		HistoryActivity.setPosition(position);
		Intent intent = new Intent(owner.activity, HistoryActivity.class);
		owner.activity.startActivity(intent);
		owner.popupWindow.dismiss();
	}

}
