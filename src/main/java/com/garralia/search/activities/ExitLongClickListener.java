package com.garralia.search.activities;

import android.view.View;

/**
 * A long press saves the session and then closes the activity.
 */
final class ExitLongClickListener implements View.OnLongClickListener {
    private MainActivity activity;

    /**
     * Constructor, pass in activity instance
     *
     * @param mainActivity MainActivity instance
     */
    ExitLongClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Description: This method is the callback of onLongClick event of back button on toolbar
     *
     * @param v The view that is clicked
     */
    @Override
    public final boolean onLongClick(View v) {
        // The session is saved before finish(), so the tab state is stored before the activity
        // starts shutting down.
        MainActivity.saveSession();
        activity.finish();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
