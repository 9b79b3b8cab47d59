package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.Dialog.TextDialog;
import com.garralia.search.adapter.SelectableListAdapter;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Handles the clear history button. A confirmation dialog opens only when the list has entries and
 * the history page is shown.
 */
final class ClearHistoryClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final List items;
    private final SelectableListAdapter adapter;

    /**
     * Constructor, pass in list and adapter instance
     *
     * @param mainActivity MainActivity instance
     * @param items        List of all history entries
     * @param adapter      Adapter object of the history list
     */
    ClearHistoryClickListener(MainActivity mainActivity, List items, SelectableListAdapter adapter) {
        activity = mainActivity;
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * Description: This method is the callback of onClick event of clear history button
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        if (items.size() != 0 && MainActivity.viewPager.getCurrentItem() == 0) {
            activity.confirmDialog = new TextDialog(activity,
                    activity.getResources().getString(R.string.clear_history),
                    new ConfirmClearHistoryListener(this, items, adapter));
            activity.confirmDialog.show();
        }
    }
}
