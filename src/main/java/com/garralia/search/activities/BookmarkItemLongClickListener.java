package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

/**
 * A long press on a bookmark row enters selection mode.
 */
final class BookmarkItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SelectableListAdapter adapter;
    private final TextView actionBar;
    private final TextView titleBar;

    /**
     * Constructor, pass in adapter and corresponding deselect and delete button instance
     *
     * @param mainActivity MainActivity instance
     * @param adapter      Adapter object of the bookmark list
     * @param actionBar    Action bar on top of bookmark dialog in selection mode
     * @param titleBar     Title of the bookmark dialog
     */
    BookmarkItemLongClickListener(MainActivity mainActivity, SelectableListAdapter adapter, TextView actionBar, TextView titleBar) {
        this.adapter = adapter;
        this.actionBar = actionBar;
        this.titleBar = titleBar;
    }

    /**
     * Description: This method is the callback of onItemLongClick event of bookmark list
     *
     * @param parent   The parent of the list
     * @param view     The view that is clicked
     * @param position The position of the clicked view
     * @param id       The id of the clicked view
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Paging and the history tab are turned off, which keeps the selection on the bookmark
        // page.
        MainActivity.viewPager.setSwipeEnabled(false);
        MainActivity.historyTab.setEnabled(false);
        adapter.setSelectionMode(true);
        MainActivity.titleOk.setVisibility(View.VISIBLE);
        actionBar.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        MainActivity.selectionMode = true;
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
