package com.garralia.search.activities;

/**
 * Saves the session and then resets the tabs, so the current state is stored before the reset.
 */
final class ResetTabRunnable implements Runnable {
    private MainActivity activity;

    /**
     * Constructor, pass activity instance to the runnable
     *
     * @param mainActivity MainActivity instance
     */
    ResetTabRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.saveSession();
        activity.resetTabs();
    }
}
