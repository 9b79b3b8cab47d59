package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import com.garralia.search.adapter.SelectableListAdapter;

/**
 * Leaves selection mode for the adapter of whichever page is currently shown.
 */
final class ManageSelectionClickListener implements View.OnClickListener {
    private final SelectableListAdapter historyAdapter;
    private final TextView selectBar;
    private final TextView titleBar;
    private final SelectableListAdapter bookmarkAdapter;

    /**
     * Constructor, pass in adapters and corresponding deselect button instance
     *
     * @param mainActivity     MainActivity instance
     * @param historyAdapter   Adapter object of the history list
     * @param selectBar        Action bar on top of the dialog in selection mode
     * @param titleBar         Title of the history bookmark dialog
     * @param bookmarkAdapter  Adapter object of the bookmark list
     */
    ManageSelectionClickListener(MainActivity mainActivity, SelectableListAdapter historyAdapter, TextView selectBar, TextView titleBar, SelectableListAdapter bookmarkAdapter) {
        this.historyAdapter = historyAdapter;
        this.selectBar = selectBar;
        this.titleBar = titleBar;
        this.bookmarkAdapter = bookmarkAdapter;
    }

    /**
     * Description: This method is the callback of onClick event of deselect button
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        // Page 0 is history, and any other page is bookmarks.
        if (MainActivity.viewPager.getCurrentItem() == 0) {
            historyAdapter.setSelectionMode(false);
            MainActivity.titleOk.setVisibility(View.GONE);
            selectBar.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataSetChanged();
        } else {
            bookmarkAdapter.setSelectionMode(false);
            MainActivity.titleOk.setVisibility(View.GONE);
            selectBar.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            bookmarkAdapter.notifyDataSetChanged();
        }
        // Paging, both tabs and the selection flag are reset whichever page was shown.
        MainActivity.viewPager.setSwipeEnabled(true);
        MainActivity.historyTab.setEnabled(true);
        MainActivity.bookmarkTab.setEnabled(true);
        MainActivity.selectionMode = false;
    }
}
