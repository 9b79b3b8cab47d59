/*
 * Item click on a selectable list. In selection mode it toggles the row's check state and
 * refreshes the list. Otherwise it loads the row's url in the current WebView and closes the owner
 * activity's popup window.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

import com.garralia.search.adapter.SelectableListAdapter;

import java.util.List;

final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    private HistoryBookmarkClickListener owner;
    private final SelectableListAdapter adapter;
    private final List items;

    SelectionItemClickListener(HistoryBookmarkClickListener owner, SelectableListAdapter adapter, List items) {
        this.owner = owner;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int index, long id) {
        if (MainActivity.selectionMode) {
            this.adapter.toggleChecked(index);
            this.adapter.notifyDataSetChanged();
            // The return keeps a toggle from also loading the page and closing the popup.
            return;
        }
        // Each item is a String[][]; element [0][1] is loaded as the url.
        MainActivity.currentWebView.loadUrl(((String[][]) this.items.get(index))[0][1]);
        owner.activity.popupWindow.dismiss();
    }
}
