/*
 * Callback run after the ad from ShowAdClickListener: it clears MainActivity's static state, then
 * resets that listener's activity view.
 */
package com.garralia.search.activities;

final class AdCallbackRunnable implements Runnable {

    private ShowAdClickListener showAdListener;

    AdCallbackRunnable(ShowAdClickListener showAdListener) {
        this.showAdListener = showAdListener;
    }

    public final void run() {
        MainActivity.resetState();
        showAdListener.mainActivity.resetView();
    }
}
