/*
 * Callback that takes a from index and a to index for swapping two items.
 */
package com.garralia.search.View;

public interface OnItemSwapListener {
	
	void onItemSwap(int fromIndex, int toIndex);
}
