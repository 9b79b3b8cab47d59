/*
 * Dismiss callback for the main menu popup that does nothing; the menu argument is not kept.
 */
package com.garralia.search.View;

import android.widget.PopupWindow;

final class MenuDismissListener implements PopupWindow.OnDismissListener {
	
	MenuDismissListener(MainMenuPopup menu) {
		super();
	}

	public final void onDismiss() {
	}
}
