/*
 * Runnable that, when run, schedules the activity's scrollRunnable on its scrollHandler to run two
 * seconds later.
 */
package com.garralia.search.activities;

final class ScrollBackRunnable implements Runnable {
    private MainActivity activity;

    ScrollBackRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollHandler.postDelayed(activity.scrollRunnable, 2000);
    }
}
