package com.garralia.search.activities;

/**
 * Scrolls the tab strip back to its start after a restored page is loaded.
 */
final class ScrollToStartAfterRestoreRunnable implements Runnable {
    ScrollToStartAfterRestoreRunnable(RestoreLastPageLongClickListener listener) {
    }

    @Override
    public final void run() {
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
