/*
 * Callback that reports which tab was selected, by its number.
 */
package com.garralia.search.activities;

public abstract interface OnTabSelectedListener {
	public abstract void onTabSelected(int tabNumber);
}
