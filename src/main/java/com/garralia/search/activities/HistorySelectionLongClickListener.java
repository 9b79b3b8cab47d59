package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

/**
 * A long press puts the list into multi-select mode and leaves the other list's selection mode
 * off.
 */
final class HistorySelectionLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SelectableListAdapter adapter;
    private final TextView visibleView;
    private final TextView hiddenView;

    /**
     * The owner argument is not kept. Only the adapter and the two text views are used.
     */
    HistorySelectionLongClickListener(HistoryBookmarkClickListener owner, SelectableListAdapter adapter, TextView visibleView, TextView hiddenView) {
        this.adapter = adapter;
        this.visibleView = visibleView;
        this.hiddenView = hiddenView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Paging and the bookmark tab are turned off, which keeps the selection on the history
        // page.
        MainActivity.viewPager.setSwipeEnabled(false);
        MainActivity.bookmarkTab.setEnabled(false);
        this.adapter.setSelectionMode(true);
        MainActivity.titleOk.setVisibility(View.VISIBLE);
        this.visibleView.setVisibility(View.VISIBLE);
        this.hiddenView.setVisibility(View.GONE);
        // Redraws the rows after the adapter's selection flag is set.
        this.adapter.notifyDataSetChanged();
        // This static flag marks that a list is in selection mode, and MainActivity.resetState
        // clears it.
        MainActivity.selectionMode = true;
        // Returning false lets the same press also reach the normal click handling.
        return false;
    }
}
