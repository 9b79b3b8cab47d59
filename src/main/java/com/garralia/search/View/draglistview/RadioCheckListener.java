/*
 * Keeps AddBookmarkPopup.addType in step with the radio group: 1 when the bookmark button is
 * checked, 2 otherwise.
 */
package com.garralia.search.View.draglistview;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

	private AddBookmarkPopup owner;
	private final RadioButton bookmarkButton;
	
	RadioCheckListener(AddBookmarkPopup owner, RadioButton bookmarkButton) {
		this.owner = owner;
		this.bookmarkButton = bookmarkButton;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// Only the bookmark button's id maps to 1. Any other id, including -1 when the group is
		// cleared, maps to 2.
		if (checkedId == bookmarkButton.getId())
			owner.addType = 1;
		else
			owner.addType = 2;
	}

}
