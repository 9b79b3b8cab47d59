/*
 * Scrolls the tab strip so it starts at the current tab's left edge.
 */
package com.garralia.search.activities;

final class ScrollRunnable implements Runnable {

    ScrollRunnable(AddTabClickListener addTabClickListener) {
    }

    public final void run() {
        MainActivity.tabScrollView.smoothScrollTo(MainActivity.currentTabView.getLeft(), 0);
    }
}
