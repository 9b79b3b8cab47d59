package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

import com.garralia.search.adapter.SelectableListAdapter;

import java.util.List;

/**
 * Responds to taps on history rows. In selection mode a tap toggles that row's check. Otherwise it
 * loads the row's URL in the current web view and closes the popup.
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	private HistoryBookmarkClickListener owner;

	private final SelectableListAdapter adapter;
	private final List historyItems;

	HistoryItemClickListener(HistoryBookmarkClickListener owner, SelectableListAdapter adapter, List historyItems) {
		this.owner = owner;
		this.adapter = adapter;
		this.historyItems = historyItems;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (MainActivity.selectionMode) {
			this.adapter.toggleChecked(position);
			this.adapter.notifyDataSetChanged();
		} else {
			// position indexes historyItems directly, since the adapter was built from this same
			// list; column 1 of the row holds the URL.
			String[][] entry = (String[][]) this.historyItems.get(position);
			MainActivity.currentWebView.loadUrl(entry[0][1]);
			owner.activity.popupWindow.dismiss();
		}
	}
}
