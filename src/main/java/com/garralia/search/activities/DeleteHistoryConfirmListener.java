/*
 * Deletes the checked history entries once the user confirms. Each selected row is removed from
 * the shown list, its URL is removed from saved history through DownloadHelper, and its check is
 * toggled. Afterwards the adapter is refreshed, selection mode ends, the current page reloads and
 * the confirm dialog closes. The empty-history look is applied only when no rows are left.
 */
package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.adapter.SelectableListAdapter;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

final class DeleteHistoryConfirmListener implements View.OnClickListener {

	private PopupDeleteSelectedClickListener parent;

	private final List selectedPositions;
	private final List historyList;
	private final String[][] historyUrls;
	private final SelectableListAdapter historyAdapter;

	DeleteHistoryConfirmListener(PopupDeleteSelectedClickListener parent, List selectedPositions, List historyList, String[][] historyUrls,
			SelectableListAdapter historyAdapter) {
		this.parent = parent;
		this.selectedPositions = selectedPositions;
		this.historyList = historyList;
		this.historyUrls = historyUrls;
		this.historyAdapter = historyAdapter;
	}

	public final void onClick(View v) {
		for (int i = 0; i < this.selectedPositions.size(); i++) {
			// each earlier removal shifts the remaining list entries one place left
			this.historyList.remove(((Integer) this.selectedPositions.get(i)).intValue() - i);
			// The URL is read from historyUrls at the unshifted selected position, because that
			// array is not changed inside this loop.
			DownloadHelper.removeFromHistory(parent.owner.activity, this.historyUrls[((Integer) this.selectedPositions.get(i)).intValue()][0]);
			// Checks are kept by position; the deleted row's check would pass to the row moving up.
			this.historyAdapter.toggleChecked(((Integer) this.selectedPositions.get(i)).intValue());
		}
		this.historyAdapter.notifyDataSetChanged();
		// Only the title button, the drawable, swiping and the tabs wait for an empty list; the
		// selection flag and the reload below run every time.
		if (historyList.size() == 0) {
			MainActivity.titleOk.setVisibility(View.GONE);
			MainActivity.viewPager.getChildAt(1).setBackgroundDrawable(parent.owner.activity.getResources().getDrawable(R.drawable.no_data_history));
			MainActivity.viewPager.setSwipeEnabled(true);
			MainActivity.historyTab.setEnabled(true);
			MainActivity.bookmarkTab.setEnabled(true);
		}
		MainActivity.selectionMode = false;
		MainActivity.currentWebView.reload();
		parent.owner.activity.confirmDialog.dismiss();
	}
}
