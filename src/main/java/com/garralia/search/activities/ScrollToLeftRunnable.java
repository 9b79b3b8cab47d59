package com.garralia.search.activities;

/**
 * Scrolls the tab strip so the selected tab's left edge is in view.
 */
final class ScrollToLeftRunnable implements Runnable {
    /**
     * Constructor
     *
     * @param mainActivity MainActivity instance
     */
    ScrollToLeftRunnable(MainActivity mainActivity) {
    }

    /**
     * getLeft is read when the runnable runs, after layout, so a value taken earlier could be out
     * of date.
     */
    @Override
    public final void run() {
        // scroll to the left edge of the selected tab view
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
