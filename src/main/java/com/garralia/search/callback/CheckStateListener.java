package com.garralia.search.callback;

/**
 * Notified when the check state of a list changes: whether all rows, and whether any row, are
 * checked.
 */
public interface CheckStateListener {
	/**
	 * Both flags arrive in one call, so a listener never sees one updated without the other.
	 */
	void onCheckStateChanged(boolean allChecked, boolean anyChecked);
}
