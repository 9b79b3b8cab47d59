package com.garralia.search.View.draglistview;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Any checked id other than the bookmark button's counts as home (2).
 */
final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

	private AddBookmarkPopup owner;
	private final RadioButton button;
	
	RadioCheckListener(AddBookmarkPopup owner, RadioButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		if (checkedId == button.getId())
			owner.addType = 1;
		else
			owner.addType = 2;
	}

}
