package com.garralia.search.activities;

/**
 * Removes the tab view stored at this index from tabStripLayout.
 */
final class RemoveViewRunnable2 implements Runnable {
    private final int index;

    RemoveViewRunnable2(RemoveTabAnimationListener remover, int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        // The index is fixed at construction, so it must still be valid in tabViews when this
        // runs.
        MainActivity.tabStripLayout.removeView(MainActivity.tabViews[this.index]);
    }
}
