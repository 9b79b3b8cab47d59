/*
 * Scrolls the DragGridView while a dragged item is in its top or bottom quarter. It reposts itself
 * every 25 ms until curY returns to the middle band, where it removes its pending callbacks and
 * scrolls by zero.
 */
package com.garralia.search.View;

final class AutoScrollRunnable implements Runnable {
	
	private DragGridView gridView;
	
	AutoScrollRunnable(DragGridView gridView) {
		this.gridView = gridView;
	}

	public final void run() {
		int speed = 0;
		if (gridView.curY > gridView.bottomEdge) {
			speed = 20;
			gridView.handler.postDelayed(gridView.autoScrollRunnable, 25);
		} else if (gridView.curY < gridView.topEdge) {
			speed = -20;
			gridView.handler.postDelayed(gridView.autoScrollRunnable, 25);
		} else {
			speed = 0;
			gridView.handler.removeCallbacks(gridView.autoScrollRunnable);
		}
		gridView.smoothScrollBy(speed, 10);
	}
}
