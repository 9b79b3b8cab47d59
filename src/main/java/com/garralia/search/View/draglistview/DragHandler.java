package com.garralia.search.View.draglistview;

import android.os.Handler;
import android.os.Message;

final class DragHandler extends Handler {
	
	private DragListView dragListView;
	
	/** @param dragListView dragListView */
	DragHandler(DragListView dragListView) {
		super();
		this.dragListView = dragListView;
	}

	/**
	 * 执行移动的消息处理
	 */
	@Override
	public final void handleMessage(Message msg) {
		// MSG_MOVE moves the dragged item to position arg1; MSG_SCROLL scrolls the list by arg1.
		// Other values are ignored.
		switch (msg.what) {
		case DragListView.MSG_MOVE:
			// 移动
			dragListView.prepareMove();
			dragListView.moveTo(msg.arg1);
			break;
		case DragListView.MSG_SCROLL:
			// 滚动
			dragListView.scrollList(msg.arg1);
			break;
		}
	}
}
