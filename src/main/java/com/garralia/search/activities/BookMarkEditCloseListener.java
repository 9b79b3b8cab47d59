/*
 * Closes the bookmark edit screen when its close control is clicked, by finishing the activity
 * passed in at construction.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

final class BookMarkEditCloseListener implements
		OnClickListener {
	private BookMarkEditActivity bookMarkEditActivity;

	BookMarkEditCloseListener(
									  BookMarkEditActivity bookMarkEditActivity) {
		this.bookMarkEditActivity = bookMarkEditActivity;
	}

	@Override
	public final void onClick(View view) {
		this.bookMarkEditActivity.finish();
	}
}
