package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.Dialog.TextDialog;
import com.garralia.search.adapter.SelectableListAdapter;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Delete-selected button of the history and bookmark popup. Page 0 of the pager deletes history
 * rows, and any other page deletes bookmarks.
 */
final class PopupDeleteSelectedClickListener implements View.OnClickListener {

	final HistoryBookmarkClickListener owner;

	private final SelectableListAdapter historyAdapter;
	private final SelectableListAdapter bookmarkAdapter;
	private final List historyList;
	/**
	 * Only the history confirm listener receives rawHistory. The bookmark branch gets no raw
	 * array.
	 */
	private final String[][] rawHistory;
	private final List bookmarkList;

	PopupDeleteSelectedClickListener(HistoryBookmarkClickListener listener, SelectableListAdapter historyAdapter,
			SelectableListAdapter bookmarkAdapter, List urlList, String[][] rawHistory, List bookmarkUrls) {
		this.owner = listener;
		this.historyAdapter = historyAdapter;
		this.bookmarkAdapter = bookmarkAdapter;
		this.historyList = urlList;
		this.rawHistory = rawHistory;
		this.bookmarkList = bookmarkUrls;
	}

	/**
	 * Asks for confirmation before deleting the checked rows of the list that is showing.
	 */
	public final void onClick(View v) {
		// Both adapters are asked for checked rows on every click, though only the list for the
		// page that is showing is used.
		List historySelected = this.historyAdapter.getCheckedPositions();
		List bookmarkSelected = this.bookmarkAdapter.getCheckedPositions();
		if (MainActivity.viewPager.getCurrentItem() == 0) {
			// Nothing is checked, so no dialog is shown and the page is not reloaded.
			if (historySelected.size() == 0) {
				return;
			}
			this.owner.activity.confirmDialog = new TextDialog(this.owner.activity, owner.activity.getResources().getString(R.string.delete_select_history),
					new DeleteHistoryConfirmListener(this, historySelected, this.historyList, rawHistory, historyAdapter));
			owner.activity.confirmDialog.show();
		} else {
			// An empty bookmark selection also returns before the reload below, the same as the
			// history branch.
			if (bookmarkSelected.size() == 0) {
				return;
			}
			owner.activity.confirmDialog = new TextDialog(owner.activity, owner.activity.getResources().getString(R.string.delete_select_bookmark),
					new DeleteBookmarkConfirmListener(this, bookmarkSelected, bookmarkList, bookmarkAdapter));
			owner.activity.confirmDialog.show();
		}
		// This reload runs as soon as the dialog opens, before the user confirms anything.
		MainActivity.currentWebView.reload();
	}
}
