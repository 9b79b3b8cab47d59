/*
 * Closes the downloads screen when its title back control is clicked, by finishing the
 * DownloadFileActivity it was given.
 */
package com.garralia.search.activities;

import android.view.View;

final class FinishDownloadClickListener implements View.OnClickListener {

    private DownloadFileActivity activity;


    FinishDownloadClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
