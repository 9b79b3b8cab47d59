package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.Dialog.TextDialog;
import com.garralia.search.adapter.SelectableListAdapter;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Handles the delete button. When something is checked on the current page, it asks for
 * confirmation before deleting.
 */
final class DeleteSelectedClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final SelectableListAdapter historyAdapter;
    private final SelectableListAdapter bookmarkAdapter;
    private final List historyItems;
    private final String[][] historyEntries;
    private final List bookmarkItems;

    /**
     * Constructor, pass in adapters and corresponding list instances
     *
     * @param mainActivity     MainActivity instance
     * @param historyAdapter   Adapter object of the history list
     * @param bookmarkAdapter  Adapter object of the bookmark list
     * @param historyItems     List of all history entries
     * @param entries          History records
     * @param bookmarkItems    List of all bookmark entries
     */
    DeleteSelectedClickListener(MainActivity mainActivity, SelectableListAdapter historyAdapter, SelectableListAdapter bookmarkAdapter,
                                List historyItems, String[][] entries, List bookmarkItems) {
        activity = mainActivity;
        this.historyAdapter = historyAdapter;
        this.bookmarkAdapter = bookmarkAdapter;
        this.historyItems = historyItems;
        this.historyEntries = entries;
        this.bookmarkItems = bookmarkItems;
    }

    /**
     * Description: This method is the callback of onClick event of delete button
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        // get selected entry positions
        List selected = historyAdapter.getCheckedPositions();
        List bookmarkSelected = bookmarkAdapter.getCheckedPositions();
        if (MainActivity.viewPager.getCurrentItem() == 0) {
            // With nothing checked, the method returns right away, so no dialog is shown and no
            // reload happens.
            if (selected.size() == 0) return;
            // delete the selected entries
            activity.confirmDialog = new TextDialog(activity,
                    activity.getResources().getString(R.string.delete_select_history),
                    new ConfirmDeleteHistoryListener(this, selected, this.historyItems,
                            historyEntries, historyAdapter));
            activity.confirmDialog.show();
        } else {
            if (bookmarkSelected.size() == 0) return;
            // delete the selected entries
            activity.confirmDialog = new TextDialog(activity,
                    activity.getResources().getString(R.string.delete_select_bookmark),
                    new ConfirmDeleteBookmarkListener(this, bookmarkSelected,
                            bookmarkItems, bookmarkAdapter));
            activity.confirmDialog.show();
        }
        // The reload runs as soon as the dialog is shown, before the user confirms.
        MainActivity.currentWebView.reload();
    }
}
