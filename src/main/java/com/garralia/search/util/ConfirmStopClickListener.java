/*
 * Confirm-button handler of the stop-download dialog. It reaches the DownloadController through
 * the click-listener and binder chain, removes the download from DownloadManager, cancels the
 * polling task, reloads the activity's file list and closes the dialog.
 */
package com.garralia.search.util;

import android.view.View;

final class ConfirmStopClickListener implements View.OnClickListener {
    private StopDownloadClickListener parent;

    ConfirmStopClickListener(StopDownloadClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(View view) {
        parent.binder.controller.downloadManager.remove(this.parent.binder.controller.downloadId);
        parent.binder.controller.task.cancel(true);
        parent.binder.controller.activity.reloadFiles();
        parent.binder.controller.confirmDialog.dismiss();
    }
}
