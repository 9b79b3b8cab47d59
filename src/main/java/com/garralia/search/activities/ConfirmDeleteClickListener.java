/*
 * Runs when the user confirms a history deletion. It removes each URL that
 * DeleteHistoryClickListener gathered, then refreshes the select-all checkbox and the delete icon,
 * and gives the adapter the reloaded group. The URLs are read through the parent's activity, so
 * selectedUrls must be filled before the dialog is shown. The activity's static position picks
 * which day group is reloaded.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.adapter.EditListAdapter;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * After confirmation, deletes the history row of each selected URL, then reloads the group and
 * resets the controls.
 */
final class ConfirmDeleteClickListener implements View.OnClickListener {
    private final CheckBox checkBox;

    private final ImageView deleteView;

    /**
     * Used only to reach the HistoryActivity that holds selectedUrls, deleteDialog and getHistory.
     */
    private DeleteHistoryClickListener parent;

    private final EditListAdapter adapter;


    ConfirmDeleteClickListener(DeleteHistoryClickListener listener, ImageView deleteView,
                               CheckBox checkBox, EditListAdapter adapter) {
        parent = listener;
        this.deleteView = deleteView;
        this.checkBox = checkBox;
        this.adapter = adapter;
    }


    @Override
    public final void onClick(View v) {
        for (String selectedUrl : (List<String>) parent.activity.selectedUrls) {
            DownloadHelper.removeFromHistory(parent.activity.context, selectedUrl);
        }
        // The selection is cleared, so the icon shows nothing to delete; the size check below decides
        // the checkbox enabled state.
        deleteView.setBackground(parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        checkBox.setChecked(false);
        // The group is read after the removals, so the checkbox stays enabled only while rows
        // remain and is disabled for an empty group.
        List historyItems = parent.activity.getHistory(HistoryActivity.position);
        if (historyItems.size() > 0) {
            checkBox.setEnabled(true);
            deleteView.setBackground(parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        } else {
            checkBox.setEnabled(false);
            deleteView.setBackground(parent.activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }

        // getHistory is queried again instead of reusing historyItems, so the adapter gets a list
        // read after the removals.
        adapter.setItems(parent.activity.getHistory(HistoryActivity.position));
        adapter.notifyDataSetChanged();

        // The null check lets this run even if no dialog was stored on the activity.
        if (parent.activity.deleteDialog != null) {
            parent.activity.deleteDialog.dismiss();
        }

    }
}
