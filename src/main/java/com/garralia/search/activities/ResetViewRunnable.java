/*
 * Clears MainActivity's static state, then resets this activity's view. These are the same steps
 * as AdCallbackRunnable.
 */
package com.garralia.search.activities;

final class ResetViewRunnable implements Runnable {

    private MainActivity mainActivity;

    ResetViewRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void run() {
        MainActivity.resetState();
        this.mainActivity.resetView();
    }
}
