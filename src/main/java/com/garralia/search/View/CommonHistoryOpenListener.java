/*
 * Click handler for the edit button on the often-history screen: it starts CommonHistoryActivity
 * from the owner's activity and then dismisses the owner's popup window.
 */
package com.garralia.search.View;

import android.content.Intent;
import android.view.View;

import com.garralia.search.activities.CommonHistoryActivity;

final class CommonHistoryOpenListener implements View.OnClickListener {

	private BookmarkPopup owner;
	
	CommonHistoryOpenListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, CommonHistoryActivity.class);
		owner.activity.startActivity(intent);
		owner.popupWindow.dismiss();
	}

}
