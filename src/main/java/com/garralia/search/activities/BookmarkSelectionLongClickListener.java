package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

/**
 * Same as HistorySelectionLongClickListener, but for the bookmark list: it disables the history tab.
 */
final class BookmarkSelectionLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SelectableListAdapter adapter;
    private final TextView visibleView;
    private final TextView hiddenView;

    BookmarkSelectionLongClickListener(HistoryBookmarkClickListener owner, SelectableListAdapter adapter, TextView visibleView, TextView hiddenView) {
        this.adapter = adapter;
        this.visibleView = visibleView;
        this.hiddenView = hiddenView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Paging and the history tab are turned off, which keeps the selection on the bookmark
        // page.
        MainActivity.viewPager.setSwipeEnabled(false);
        MainActivity.historyTab.setEnabled(false);
        // Selection mode is set before notifyDataSetChanged, so the rebound rows see it.
        this.adapter.setSelectionMode(true);
        MainActivity.titleOk.setVisibility(View.VISIBLE);
        // The two views trade places: the first is shown and the second is gone while selecting.
        this.visibleView.setVisibility(View.VISIBLE);
        this.hiddenView.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
        MainActivity.selectionMode = true;
        // Returning false lets the same press still reach the item click handling.
        return false;
    }
}
