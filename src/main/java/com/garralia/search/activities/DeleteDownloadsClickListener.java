/*
 * Click handler for deleting checked downloads: it takes the adapter's checked positions, returns
 * when none are checked, and otherwise shows a confirmation dialog stored in the activity whose
 * confirm listener receives that position list.
 */
package com.garralia.search.activities;

import android.view.View;

import java.util.List;

import org.privateweb.browser_pro.R;

final class DeleteDownloadsClickListener implements View.OnClickListener {
    final DownloadFileActivity activity;

    DeleteDownloadsClickListener(final DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<Integer> checked = activity.adapter.getCheckedPositions();
        if (checked.size() == 0)
            return;
        activity.dialog = new ConfirmDeleteDialog(activity, activity
                .getResources().getString(R.string.delete_downloads),
                new DeleteDownloadsListener(this, checked));
        activity.dialog.show();
    }
}
