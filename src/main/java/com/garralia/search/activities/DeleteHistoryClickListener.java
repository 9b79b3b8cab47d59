/*
 * Collects the URL of every checked history row. If at least one is found, it opens a confirmation
 * dialog whose confirm action is a ConfirmDeleteClickListener. The URL list is rebuilt on each
 * click and stored on the activity, where the confirm listener reads it.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.adapter.EditListAdapter;

import org.privateweb.browser_pro.R;

import java.util.ArrayList;
import java.util.List;

final class DeleteHistoryClickListener implements View.OnClickListener {

    /**
     * Package-visible so ConfirmDeleteClickListener can reach the activity's selection, dialog and
     * getHistory.
     */
    final HistoryActivity activity;
    private final EditListAdapter adapter;
    private final ImageView deleteView;
    private final CheckBox checkBox;


    DeleteHistoryClickListener(HistoryActivity activity, EditListAdapter adapter,
                               ImageView deleteText, CheckBox checkBox) {
        this.activity = activity;
        this.adapter = adapter;
        deleteView = deleteText;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        List checked = adapter.getCheckedStates();
        activity.selectedUrls = new ArrayList<>();
        int checkedSize = checked.size();

        for (int i = 0; i < checkedSize; i++) {
            if ((Boolean) checked.get(i)) {
                // Checked state i belongs to adapter item i, and the URL is element 0 of that
                // item's string array.
                activity.selectedUrls.add(((String[]) adapter.getItem(i))[0]);
            }
        }

        // With nothing checked, no dialog is created and deleteDialog keeps whatever it held
        // before.
        if (activity.selectedUrls.size() != 0) {
            activity.deleteDialog = new ConfirmDeleteDialog(activity.context, activity.getResources().getString(R.string.delete_history), new ConfirmDeleteClickListener(this, deleteView, checkBox, adapter));
            activity.deleteDialog.show();
        }
    }
}
