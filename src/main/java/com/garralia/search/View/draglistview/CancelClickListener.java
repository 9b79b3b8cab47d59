/*
 * Cancel button of the add-bookmark dialog: it dismisses the dialog's inner window without reading
 * the inputs.
 */
package com.garralia.search.View.draglistview;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	private AddBookmarkPopup owner;
	
	CancelClickListener(AddBookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.popup.dismiss();
	}

}
