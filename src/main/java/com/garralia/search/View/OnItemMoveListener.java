/*
 * Callback that DragGridView calls with the old and new adapter positions when a dragged item
 * lands on another slot.
 */
package com.garralia.search.View;

/**
 * 跟draggrideview一起用，监听Item移动
 *
 */
public interface OnItemMoveListener {
	void onItemMove(int fromIndex, int toIndex);
}
