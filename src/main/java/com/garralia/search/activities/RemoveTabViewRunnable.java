package com.garralia.search.activities;

/**
 * Removes the tab view stored at this index from tabStripLayout.
 */
final class RemoveTabViewRunnable implements Runnable {
    private final int index;

    /**
     * The remover argument is not kept. Only the index is stored.
     */
    RemoveTabViewRunnable(RemoveTabAnimationListener remover, int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        // The index is fixed at construction, so it must still be valid in tabViews when this
        // runs.
        MainActivity.tabStripLayout.removeView(MainActivity.tabViews[this.index]);
    }
}
