package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.garralia.search.adapter.SwappedEditListAdapter;

/**
 * Toggles select-all on the history list and redraws it so the rows show the change.
 */
final class CommonHistorySelectAllListener implements
		OnClickListener {
	private final SwappedEditListAdapter adapter;

	CommonHistorySelectAllListener(
			CommonHistoryActivity commonHistoryActivity,
			SwappedEditListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Each click flips the state, so a second click undoes the first select-all.
		this.adapter.toggleSelectAll();
		this.adapter.notifyDataSetChanged();
	}
}
