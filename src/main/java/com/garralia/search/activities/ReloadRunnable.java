/*
 * Runnable that calls reload on the given MainActivity each time it runs.
 */
package com.garralia.search.activities;

final class ReloadRunnable implements Runnable {

    private MainActivity mainActivity;

    ReloadRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void run() {
        mainActivity.reload();
    }
}
