/*
 * Closes the history screen on click; finishing goes through HistoryActivity.finish, which first
 * refreshes the main screen's history.
 */
package com.garralia.search.activities;

import android.view.View;

final class FinishHistoryClickListener implements View.OnClickListener {
    private HistoryActivity activity;


    FinishHistoryClickListener(HistoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
