package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.adapter.SelectableListAdapter;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Clears all history once the user confirms.
 */
final class ConfirmClearHistoryListener implements View.OnClickListener {
    private ClearHistoryClickListener parent;
    private final List items;
    private final SelectableListAdapter adapter;

    /**
     * Constructor, pass in list and adapter instance
     *
     * @param clearHistoryClickListener Clear history listener that creates this listener
     * @param items                     List of all history entries
     * @param adapter                   Adapter object of the history list
     */
    ConfirmClearHistoryListener(ClearHistoryClickListener clearHistoryClickListener, List items, SelectableListAdapter adapter) {
        parent = clearHistoryClickListener;
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * Description: This method is the callback of onClick event of yes button on clear history dialog
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        // The in-memory list is cleared before the stored history is cleared and the adapter is
        // notified.
        items.clear();
        DownloadHelper.clearHistory(parent.activity);
        adapter.notifyDataSetChanged();
        parent.activity.confirmDialog.dismiss();
        MainActivity.titleOk.setVisibility(View.GONE);
        MainActivity.viewPager.getChildAt(1).setBackgroundDrawable(parent.activity.getResources().getDrawable(R.drawable.no_data_history));
        MainActivity.viewPager.setSwipeEnabled(true);
        MainActivity.historyTab.setEnabled(true);
        MainActivity.bookmarkTab.setEnabled(true);
        // Selection mode and the tab controls are reset, even if they were not active.
        MainActivity.selectionMode = false;
        MainActivity.currentWebView.reload();
    }
}
