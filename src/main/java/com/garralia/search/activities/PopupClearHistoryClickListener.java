package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.Dialog.TextDialog;
import com.garralia.search.adapter.SelectableListAdapter;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Opens the clear-history confirmation dialog, but only from the history page.
 */
final class PopupClearHistoryClickListener implements View.OnClickListener {

	final HistoryBookmarkClickListener owner;

	private final List historyList;
	private final SelectableListAdapter historyAdapter;

	/**
	 * The list and adapter are passed on unchanged to the confirm listener that does the clearing.
	 */
	PopupClearHistoryClickListener(HistoryBookmarkClickListener owner, List historyList, SelectableListAdapter historyAdapter) {
		this.owner = owner;
		this.historyList = historyList;
		this.historyAdapter = historyAdapter;
	}

	public final void onClick(View v) {
		// An empty history list shows no dialog on either page.
		if (this.historyList.size() == 0) {
			return;
		}
		// Page 0 is history, so on the bookmark page this button does nothing.
		if (MainActivity.viewPager.getCurrentItem() == 0) {
			// The dialog is kept in the activity's confirmDialog field, overwriting any earlier
			// reference.
			owner.activity.confirmDialog = new TextDialog(owner.activity, owner.activity.getResources().getString(R.string.clear_history),
					new ClearHistoryConfirmListener(this, this.historyList, this.historyAdapter));

			owner.activity.confirmDialog.show();
		}
	}
}
