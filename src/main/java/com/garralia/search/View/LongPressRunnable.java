/*
 * Starts a drag for DragGridView once the long-press delay has passed. It refuses the first and
 * last adapter positions, marks the grid and MainActivity as dragging, vibrates for 50 ms and
 * hides the pressed item. It then adds a translucent ImageView of the item's snapshot to the
 * window manager at the pressed spot; DragGridView.onTouchEvent moves this image and later removes
 * it.
 */
package com.garralia.search.View;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garralia.search.activities.MainActivity;

final class LongPressRunnable implements Runnable {
	
	private DragGridView gridView;
	
	LongPressRunnable(DragGridView gridView) {
		this.gridView = gridView;
	}

	public final void run() {
		if (gridView.downPosition == 0 || gridView.downPosition == gridView.getAdapter().getCount() - 1) {
			return;
		}
		// The drop-target rectangle is allocated once and reused across drags.
		if (gridView.hitRect == null) {
			gridView.hitRect = new Rect();
		}
		MainActivity.setDragging(true);
		gridView.dragging = true;
		gridView.vibrator.vibrate(50);
		gridView.dragView.setVisibility(View.INVISIBLE);

		gridView.windowParams = new WindowManager.LayoutParams();
		gridView.windowParams.format = PixelFormat.TRANSLUCENT;
		gridView.windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		gridView.windowParams.x = gridView.downX - gridView.touchOffsetX + gridView.rawOffsetX;
		gridView.windowParams.y = gridView.downY - gridView.touchOffsetY + gridView.rawOffsetY - gridView.statusBarHeight;
		gridView.windowParams.alpha = 0.55f;
		gridView.windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		gridView.windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The image is neither touchable nor focusable, so touch events keep reaching the grid
		// beneath it.
		gridView.windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE 
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		gridView.dragImage = new ImageView(gridView.getContext());
		gridView.dragImage.setImageBitmap(gridView.dragBitmap);
		gridView.windowManager.addView(gridView.dragImage, gridView.windowParams);
	}
}
