/*
 * List click handler that loads the clicked entry's URL into MainActivity.currentWebView and
 * closes the bookmark popup. Each element of urls must be a String array whose first slot holds
 * the URL, taken at the clicked position.
 */
package com.garralia.search.View;

import android.view.View;
import android.widget.AdapterView;

import com.garralia.search.activities.MainActivity;

import java.util.List;

final class UrlItemClickListener implements AdapterView.OnItemClickListener {
	
	private BookmarkPopup controller;
	
	private final List urls;
	
	UrlItemClickListener(BookmarkPopup controller, List urls) {
		this.controller = controller;
		this.urls = urls;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		String[] item = (String[]) urls.get(position);
		MainActivity.currentWebView.loadUrl(item[0]);
		controller.popupWindow.dismiss();
	}
}
