package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

/**
 * Same as PrimarySelectionLongClickListener, but it disables the secondary select button.
 */
final class SecondarySelectionLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SelectableListAdapter adapter;
    private final TextView visibleView;
    private final TextView hiddenView;

    SecondarySelectionLongClickListener(HistoryBookmarkClickListener menu, SelectableListAdapter adapter, TextView textView, TextView textView2) {
        this.adapter = adapter;
        this.visibleView = textView;
        this.hiddenView = textView2;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // The shared adapter leaves selection mode so that only this list is selectable.
        MainActivity.viewPager.setSwipeEnabled(false);
        MainActivity.historyTab.setEnabled(false);
        this.adapter.setSelectionMode(true);
        MainActivity.titleOk.setVisibility(View.VISIBLE);
        this.visibleView.setVisibility(View.VISIBLE);
        this.hiddenView.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
        MainActivity.selectionMode = true;
        // Returning false lets the same press still reach the item click handling.
        return false;
    }
}
