package com.garralia.search.activities;

/**
 * Scrolls the tab strip smoothly to the left edge of the current tab.
 */
final class ScrollToNewTabRunnable implements Runnable {
    ScrollToNewTabRunnable(NewTabClickListener listener) {
    }

    /**
     * currentTabView is read when this runs, so its getLeft is 0 until it has been laid out.
     */
    @Override
    public final void run() {
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
