/*
 * Click handler for the edit button on the bookmark screen: it starts BookMarkEditActivity from
 * the owner's activity, then dismisses the owner's inner popup window.
 */
package com.garralia.search.View;

import android.content.Intent;
import android.view.View;

import com.garralia.search.activities.BookMarkEditActivity;

final class BookmarkEditOpenListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	BookmarkEditOpenListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, BookMarkEditActivity.class);
		owner.activity.startActivity(intent);
		owner.popupWindow.dismiss();
	}

}
