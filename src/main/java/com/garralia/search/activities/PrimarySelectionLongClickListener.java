package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

/**
 * A long press puts the list into multi-select mode and leaves the other list's selection mode
 * off.
 */
final class PrimarySelectionLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SelectableListAdapter adapter;
    private final TextView visibleView;
    private final TextView hiddenView;

    PrimarySelectionLongClickListener(HistoryBookmarkClickListener menu, SelectableListAdapter adapter, TextView textView, TextView textView2) {
        this.adapter = adapter;
        this.visibleView = textView;
        this.hiddenView = textView2;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // Only one adapter may be in selection mode, so the shared one is switched off first.
        MainActivity.viewPager.setSwipeEnabled(false);
        // Select stays disabled until an item is checked.
        MainActivity.bookmarkTab.setEnabled(false);
        this.adapter.setSelectionMode(true);
        MainActivity.titleOk.setVisibility(View.VISIBLE);
        this.visibleView.setVisibility(View.VISIBLE);
        this.hiddenView.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
        MainActivity.selectionMode = true;
        // Returning false lets the same press also reach the normal click handling.
        return false;
    }
}
