package com.garralia.search.activities;

/**
 * Removes one tab view from the tab strip. The listener passed to the constructor is not kept.
 */
final class RemoveViewRunnable implements Runnable {
    private final int position;

    /**
     * Constructor
     *
     * @param listener The unused listener
     * @param position The position to remove
     */
    RemoveViewRunnable(RemoveViewAnimationListener listener, int position) {
        this.position = position;
    }

    @Override
    public final void run() {
        // Reads tabViews[position] when the runnable runs, not when it was posted.
        MainActivity.tabStripLayout.removeView(MainActivity.tabViews[position]);
    }
}
