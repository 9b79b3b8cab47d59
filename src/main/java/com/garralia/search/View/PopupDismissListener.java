/*
 * Runs when the bookmark panel closes, by any route. It sets the activity window back to full
 * alpha and clears FLAG_DIM_BEHIND, which reverses the dimming set in BookmarkPopup.show().
 */
package com.garralia.search.View;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	private BookmarkPopup owner;
	
	PopupDismissListener(BookmarkPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss() {
		WindowManager.LayoutParams lp = owner.activity.getWindow().getAttributes();
		lp.alpha = 1.0F;
		owner.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		owner.activity.getWindow().setAttributes(lp);
	}

}
