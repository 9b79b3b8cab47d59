package com.garralia.search.activities;

final class ScrollToCurrentTabRunnable implements Runnable {

    /**
     * The listener argument is unused, and the target tab is read at run time.
     */
    ScrollToCurrentTabRunnable(TabsPopupNewTabClickListener newTabClickListener) {
    }

    /**
     * Scrolls horizontally so the current tab view's left edge is at the start.
     */
    public final void run() {
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
