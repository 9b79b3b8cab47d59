package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.adapter.SelectableListAdapter;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Deletes the checked history rows once the user confirms.
 */
final class ConfirmDeleteHistoryListener implements View.OnClickListener {
    private DeleteSelectedClickListener parent;
    private final List selectedPositions;
    private final List items;
    private final String[][] entries;
    private final SelectableListAdapter adapter;

    /**
     * Constructor, pass in adapter and corresponding index list
     *
     * @param deleteListener    Delete listener that creates this listener
     * @param selectedPositions List of selected indices
     * @param items             List of all history entries
     * @param entries           History records
     * @param adapter           Adapter object of the history list
     */
    ConfirmDeleteHistoryListener(DeleteSelectedClickListener deleteListener, List selectedPositions, List items,
                                 String[][] entries, SelectableListAdapter adapter) {
        parent = deleteListener;
        this.selectedPositions = selectedPositions;
        this.items = items;
        this.entries = entries;
        this.adapter = adapter;
    }

    /**
     * Description: This method is the callback of onClick event of yes button on delete dialog
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        for (int i = 0; i < selectedPositions.size(); ++i) {
            // Each earlier removal shifts later rows down by one, so the i-th position is reduced
            // by i. For example, positions [2,5] remove index 2 and then index 4. This only works
            // when the positions are in ascending order.
            items.remove(((Integer) selectedPositions.get(i)).intValue() - i);
            // The record key comes from the original, unshifted position in entries, because that
            // array is not changed here.
            DownloadHelper.removeFromHistory(parent.activity, entries[((Integer) selectedPositions.get(i)).intValue()][0]);
        }
        adapter.notifyDataSetChanged();
        // Once the list is empty, the toolbar is hidden, the empty-state image is shown and the
        // tabs are turned back on.
        if (items.size() == 0) {
            MainActivity.titleOk.setVisibility(View.GONE);
            MainActivity.viewPager.getChildAt(1).setBackgroundDrawable(parent.activity.getResources().getDrawable(R.drawable.no_data_history));
            MainActivity.viewPager.setSwipeEnabled(true);
            MainActivity.historyTab.setEnabled(true);
            MainActivity.bookmarkTab.setEnabled(true);
        }
        // Selection mode ends whether or not the list is empty.
        MainActivity.selectionMode = false;
        MainActivity.currentWebView.reload();
        parent.activity.confirmDialog.dismiss();
    }
}
