package com.garralia.search.activities;

import android.view.View;

/**
 * Shows the main screen's top bar; the argument is not kept.
 */
final class ShowViewRunnable implements Runnable {
    ShowViewRunnable(MainActivity mainActivity) {
    }

    @Override
    public final void run() {
        MainActivity.topBar.setVisibility(View.VISIBLE);
    }
}
