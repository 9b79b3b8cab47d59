package com.garralia.search.activities;

final class ScrollToStartRunnable2 implements Runnable {

    ScrollToStartRunnable2(NewTabClickListener2 newTabClickListener) {
    }

    /**
     * Scrolls horizontally so the current tab view's left edge is at the start.
     */
    public final void run() {
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
