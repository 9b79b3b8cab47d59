/*
 * Opens a tapped bookmark row in MainActivity.currentWebView and then closes the panel.
 */
package com.garralia.search.View;

import android.view.View;
import android.widget.AdapterView;

import com.garralia.search.activities.MainActivity;

import java.util.List;

final class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
	private BookmarkPopup owner;
	private final List items;
	
	BookmarkItemClickListener(BookmarkPopup owner, List items) {
		this.owner = owner; this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// position indexes the same list the adapter shows, so the entry is the String[1][3] built
		// in showBookmarks, with the URL at [0][1].
		String item[][] = (String[][]) items.get(position);
		MainActivity.currentWebView.loadUrl(item[0][1]);
		owner.popupWindow.dismiss();
	}

}
