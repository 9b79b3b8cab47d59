package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.View.draglistview.DragListAdapter;

/**
 * Toggles select-all on the bookmark list and redraws it.
 */
final class BookMarkSelectAllListener implements
		OnClickListener {
	private final DragListAdapter adapter;

	BookMarkSelectAllListener(BookMarkEditActivity bookMarkEditActivity,
			DragListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Each click flips the state, so one button serves both for selecting all and for clearing
		// all.
		this.adapter.toggleSelectAll();
		// The redraw is needed so that the row check boxes show the toggled state.
		this.adapter.notifyDataSetChanged();
	}
}
