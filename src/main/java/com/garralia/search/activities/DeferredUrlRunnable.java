package com.garralia.search.activities;

/**
 * Loads a page taken from pageHistory through MainActivity.newTab.
 */
final class DeferredUrlRunnable implements Runnable {
    DeferredUrlRunnable(MainActivity activity) {
    }

    @Override
    public final void run() {
        String[][] history = MainActivity.pageHistory;
        MainActivity.newTab(history[history.length - 1][0], true);
    }
}
