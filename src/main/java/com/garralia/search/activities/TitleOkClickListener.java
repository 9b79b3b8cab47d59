/*
 * Leaves selection mode when the title button is tapped. It turns selection off in the adapter of
 * the page being shown, hides the title button, and resets the delete buttons to that page's
 * normal state. It then re-enables swiping and both tabs and clears the shared selectionMode flag.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

final class TitleOkClickListener implements View.OnClickListener {
	private final SelectableListAdapter historyAdapter;

	private final TextView delete;

	private final TextView deleteAll;

	private final SelectableListAdapter bookmarkAdapter;

	TitleOkClickListener(HistoryBookmarkClickListener owner, SelectableListAdapter historyAdapter, TextView delete,
			TextView deleteAll, SelectableListAdapter bookmarkAdapter) {
		this.historyAdapter = historyAdapter;
		this.delete = delete;
		this.deleteAll = deleteAll;
		this.bookmarkAdapter = bookmarkAdapter;
	}

	public final void onClick(View v) {
		// Page 0 is the history list, where delete-all stays visible outside selection mode; on
		// the bookmark page both buttons are hidden.
		if (MainActivity.viewPager.getCurrentItem() == 0) {
			historyAdapter.setSelectionMode(false);
			MainActivity.titleOk.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			deleteAll.setVisibility(View.VISIBLE);
			// notifyDataSetChanged redraws the rows so their selection state disappears from the
			// list.
			historyAdapter.notifyDataSetChanged();
		} else {
			bookmarkAdapter.setSelectionMode(false);
			MainActivity.titleOk.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			deleteAll.setVisibility(View.GONE);
			bookmarkAdapter.notifyDataSetChanged();
		}
		// This runs for both pages and restores the swiping and tab switching that selection mode
		// disables.
		MainActivity.viewPager.setSwipeEnabled(true);
		MainActivity.historyTab.setEnabled(true);
		MainActivity.bookmarkTab.setEnabled(true);
		MainActivity.selectionMode = false;
	}
}
