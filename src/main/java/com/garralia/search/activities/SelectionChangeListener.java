/*
 * Keeps the history screen's controls in step with the adapter's checks. The select-all box
 * mirrors whether every row is checked, and the delete icon's drawable depends on whether any row
 * is.
 */
package com.garralia.search.activities;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.callback.CheckStateListener;

import org.privateweb.browser_pro.R;

final class SelectionChangeListener implements CheckStateListener {
    private final CheckBox checkBox;

    private final ImageView deleteView;

    private HistoryActivity activity;


    SelectionChangeListener(HistoryActivity activity, CheckBox checkBox, ImageView deleteView) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.deleteView = deleteView;
    }


    /**
     * This listener is handed to EditListAdapter in HistoryActivity.onCreate.
     */
    @Override
    public final void onCheckStateChanged(boolean allChecked, boolean anyChecked) {
        // Only the checkbox follows allChecked; the icon depends solely on anyChecked.
        checkBox.setChecked(allChecked);
        if (anyChecked) {
            // At least one checked row shows the title_bookmark_delete drawable; no checked rows
            // show title_bookmark_delete_enable.
            deleteView.setBackground(activity.getResources().getDrawable(R.drawable.title_bookmark_delete));
        } else {
            deleteView.setBackground(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
    }
}
