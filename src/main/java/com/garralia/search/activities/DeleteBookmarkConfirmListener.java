/*
 * Deletes the checked bookmarks once the user confirms in the popup. Each selected row is removed
 * from the shown list, and its URL is passed to MainActivity.deleteBookmark. If no bookmarks
 * remain, selection mode ends and the empty drawable is shown. In every case the adapter is
 * refreshed and the confirm dialog is dismissed.
 */
package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.adapter.SelectableListAdapter;

import org.privateweb.browser_pro.R;

import java.util.List;

final class DeleteBookmarkConfirmListener implements View.OnClickListener {

	private PopupDeleteSelectedClickListener parent;

	private final List selectedPositions;
	private final List bookmarkList;
	private final SelectableListAdapter bookmarkAdapter;

	DeleteBookmarkConfirmListener(PopupDeleteSelectedClickListener parent, List selectedPositions, List bookmarkList,
			SelectableListAdapter bookmarkAdapter) {
		this.parent = parent;
		this.selectedPositions = selectedPositions;
		this.bookmarkList = bookmarkList;
		this.bookmarkAdapter = bookmarkAdapter;
	}

	public final void onClick(View v) {
		// selectedPositions must be ascending with no duplicates, because each removal shifts
		// later rows left by one and subtracting i finds the row. For example, positions 2 and 5
		// remove index 2 first and then index 4, which held the original row 5.
		for (int i = 0; i < this.selectedPositions.size(); i++) {
			this.bookmarkList.remove(((Integer) this.selectedPositions.get(i)).intValue() - i);
			MainActivity.deleteBookmark(MainActivity.bookmarkUrls[(((Integer) this.selectedPositions.get(i)).intValue() - i)]);
			// Checks are kept by position; the deleted row's check would pass to the row moving up.
			this.bookmarkAdapter.toggleChecked(((Integer) this.selectedPositions.get(i)).intValue());
		}
		// When bookmarks remain, selection mode stays on; only an empty list resets the title
		// button, swiping, the tabs and the flag.
		if (bookmarkList.size() == 0) {
			MainActivity.titleOk.setVisibility(View.GONE);
			MainActivity.viewPager.getChildAt(0).setBackgroundDrawable(parent.owner.activity.getResources().getDrawable(R.drawable.no_data_bookmarks));
			MainActivity.viewPager.setSwipeEnabled(true);
			MainActivity.historyTab.setEnabled(true);
			MainActivity.bookmarkTab.setEnabled(true);
			MainActivity.selectionMode = false;
		}
		this.bookmarkAdapter.notifyDataSetChanged();
		parent.owner.activity.confirmDialog.dismiss();
	}
}
