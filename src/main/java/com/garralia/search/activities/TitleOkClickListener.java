package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

final class TitleOkClickListener implements View.OnClickListener {
	private final SelectableListAdapter adapter;

	private final TextView delete;

	private final TextView deleteAll;

	private final SelectableListAdapter adapter1;

	TitleOkClickListener(HistoryBookmarkClickListener hbc, SelectableListAdapter adapter, TextView delete,
			TextView deleteAll, SelectableListAdapter adapter1) {
		this.adapter = adapter;
		this.delete = delete;
		this.deleteAll = deleteAll;
		this.adapter1 = adapter1;
	}

	/**
	 * Leaves selection mode on whichever list is showing, page 0 being history.
	 */
	public final void onClick(View v) {
		if (MainActivity.viewPager.getCurrentItem() == 0) {
			adapter.setSelectionMode(false);
			MainActivity.titleOk.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			// Delete-all stays visible only on the history page, since it clears history only.
			deleteAll.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		} else {
			adapter1.setSelectionMode(false);
			MainActivity.titleOk.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			deleteAll.setVisibility(View.GONE);
			adapter1.notifyDataSetChanged();
		}
		// Unlocks paging and tabs, which selection mode keeps locked.
		MainActivity.viewPager.setSwipeEnabled(true);
		MainActivity.historyTab.setEnabled(true);
		MainActivity.bookmarkTab.setEnabled(true);
		MainActivity.selectionMode = false;
	}
}
