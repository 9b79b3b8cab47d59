/*
 * Runs when the user confirms clearing all history in the history and bookmark popup. It empties
 * the list that backs the history adapter, clears the saved history, closes the confirm dialog,
 * and then takes the popup out of selection mode. Finally it reloads the current page.
 */
package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.adapter.SelectableListAdapter;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

final class ClearHistoryConfirmListener implements View.OnClickListener {

	private PopupClearHistoryClickListener parent;

	private final List historyList;

	private final SelectableListAdapter historyAdapter;

	ClearHistoryConfirmListener(PopupClearHistoryClickListener parent, List historyList, SelectableListAdapter historyAdapter) {
		this.parent = parent;
		this.historyList = historyList;
		this.historyAdapter = historyAdapter;
	}

	/**
	 * Empties the shown history list and clears the stored history.
	 */
	public final void onClick(View v) {
		this.historyList.clear();
		// This call is what clears the saved history; clearing the list alone only
		// changes the screen.
		DownloadHelper.clearHistory(parent.owner.activity);
		// The adapter is notified only after its backing list is emptied, so the list view redraws
		// with no rows.
		this.historyAdapter.notifyDataSetChanged();
		parent.owner.activity.confirmDialog.dismiss();
		MainActivity.titleOk.setVisibility(View.GONE);
		// The empty-history drawable is set on the pager's child view at index 1.
		MainActivity.viewPager.getChildAt(1).setBackgroundDrawable(parent.owner.activity.getResources().getDrawable(R.drawable.no_data_history));
		// Swiping, both tabs and the shared selectionMode flag are restored here, which undoes the
		// state that selection mode set up.
		MainActivity.viewPager.setSwipeEnabled(true);
		MainActivity.historyTab.setEnabled(true);
		MainActivity.bookmarkTab.setEnabled(true);
		MainActivity.selectionMode = false;
		MainActivity.currentWebView.reload();
	}
}
