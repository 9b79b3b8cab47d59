package com.garralia.search.activities;

/**
 * Scrolls the tab strip to the current tab after a restored page is loaded.
 */
final class ScrollToRestoredTabRunnable implements Runnable {
    /**
     * The listener argument is ignored, and the vertical scroll target is always 0.
     */
    ScrollToRestoredTabRunnable(RestoreLastPageLongClickListener listener) {
    }

    @Override
    public final void run() {
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
