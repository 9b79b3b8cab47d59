package com.garralia.search.activities;

/**
 * Scrolls the tab strip smoothly to the left edge of tabContainer.
 */
final class ScrollToStartRunnable implements Runnable {
    ScrollToStartRunnable(NewTabClickListener listener) {
    }

    @Override
    public final void run() {
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
