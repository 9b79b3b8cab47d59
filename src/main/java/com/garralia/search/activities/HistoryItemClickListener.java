package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

import com.garralia.search.adapter.SelectableListAdapter;

import java.util.List;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	private HistoryBookmarkClickListener owner;

	private final SelectableListAdapter adapter;
	private final List urlList;

	HistoryItemClickListener(HistoryBookmarkClickListener owner, SelectableListAdapter adapter, List urlList) {
		this.owner = owner;
		this.adapter = adapter;
		this.urlList = urlList;
	}

	/**
	 * In edit mode a tap toggles the row's check; otherwise it loads that row's address and closes
	 * the popup.
	 */
	public final void onItemClick(AdapterView arg0, View arg1, int postion, long arg3) {
		if (MainActivity.selectionMode) {
			this.adapter.toggleChecked(postion);
			this.adapter.notifyDataSetChanged();
		} else {
			String[][] url = (String[][]) this.urlList.get(postion);
			// [0][1] holds the address, as set when the list was built.
			MainActivity.currentWebView.loadUrl(url[0][1]);
			owner.activity.popupWindow.dismiss();
		}
	}
}
