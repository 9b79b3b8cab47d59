/*
 * Cancel-button handler that builds a confirmation dialog with the stop title and message strings
 * from the activity's resources, then shows it. The dialog is stored on the controller, so either
 * a finished download or the confirm handler can dismiss it.
 */
package com.garralia.search.util;

import android.view.View;

import com.garralia.search.activities.ConfirmDeleteDialog;

import org.privateweb.browser_pro.R;

final class StopDownloadClickListener implements View.OnClickListener {
    final ProgressViewBinder binder;

    StopDownloadClickListener(ProgressViewBinder binder) {
        this.binder = binder;
    }

    public final void onClick(View view) {
        this.binder.controller.confirmDialog = new ConfirmDeleteDialog(this.binder.controller.activity, this.binder.controller.activity.getResources().getString(R.string.stop), this.binder.controller.activity.getResources().getString(R.string.stop_download), new ConfirmStopClickListener(this));
        binder.controller.confirmDialog.show();
    }
}
