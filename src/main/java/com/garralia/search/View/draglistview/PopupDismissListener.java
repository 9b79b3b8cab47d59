/*
 * When the add popup closes, restores full alpha on the activity window and clears its dim-behind
 * flag, then applies those attributes so the background is no longer darkened.
 */
package com.garralia.search.View.draglistview;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 拖拽显示项功能，添加至主页Popup清除事件监听
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener{

	private AddBookmarkPopup dialog;
	
	/** @param addBookmarkPopup addBookmarkPopup */
	PopupDismissListener(AddBookmarkPopup addBookmarkPopup) {
		super();
		dialog = addBookmarkPopup;
	}

	@Override
	public final void onDismiss() {
		//取消背景暗淡
				WindowManager.LayoutParams lp = dialog.activity.getWindow().getAttributes();
		        lp.alpha = 1.0f;
		        dialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		        dialog.activity.getWindow().setAttributes(lp);
	}
}
