/*
 * Turns on selection mode on a long press of any download row, showing the title's OK and delete
 * controls and hiding clear.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

final class LongClickSelectListener implements AdapterView.OnItemLongClickListener {

    private DownloadFileActivity activity;


    LongClickSelectListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectMode(true);
        activity.adapter.notifyDataSetChanged();
        activity.selectionMode = true;
        activity.titleOk.setVisibility(View.VISIBLE);
        activity.clearText.setVisibility(View.GONE);
        activity.deleteText.setVisibility(View.VISIBLE);
        // Returning false leaves the long press unconsumed, so other handling of it can still run.
        return false;
    }
}
