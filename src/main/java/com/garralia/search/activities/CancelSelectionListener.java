/*
 * Leaves the download list's selection mode by restoring the title controls, switching the adapter
 * out of select mode and dropping every check.
 */
package com.garralia.search.activities;

import android.view.View;

final class CancelSelectionListener implements View.OnClickListener {
    private DownloadFileActivity activity;


    CancelSelectionListener(DownloadFileActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.titleOk.setVisibility(View.GONE);
        activity.clearText.setVisibility(View.VISIBLE);
        activity.deleteText.setVisibility(View.GONE);
        activity.adapter.setSelectMode(false);
        // Checks are cleared before notifyDataSetChanged, so the redraw shows no marks.
        activity.adapter.checkedItems.clear();
        activity.adapter.notifyDataSetChanged();
        activity.selectionMode = false;
    }
}
