/*
 * Grid that lets the user long-press an item and drag a translucent copy of it, either to reorder
 * items or to drop one on a target owned by MainActivity. On every down, dispatchTouchEvent
 * records the pressed position, the offsets and a bitmap of the item, then schedules
 * LongPressRunnable after one second; lifting, cancelling or moving off the item first cancels it.
 * Once LongPressRunnable sets dragging and adds dragImage to the window manager, onTouchEvent
 * moves that image and posts AutoScrollRunnable. On up it reports the move to the
 * OnItemMoveListener and checks the drop target. The helper runnables read and write this view's
 * package-private fields directly.
 */
package com.garralia.search.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.garralia.search.activities.MainActivity;

import java.lang.reflect.Field;

/***
 * 拖动效果的gridview
 *
 */
public class DragGridView extends GridView {

	/**
	 * Hit rectangle of MainActivity.dropTargetView, tested against touch points of this grid.
	 * LongPressRunnable creates it once, and it is refilled on each move and each lift.
	 */
	Rect hitRect;
	
	/**
	 * Touch-down point in view coordinates and the adapter position under it, or INVALID_POSITION
	 * when the press falls between items.
	 */
	int downX;
	int downY;
	int downPosition;
	
	/**
	 * Latest finger position during a drag. AutoScrollRunnable compares curY with topEdge and
	 * bottomEdge, and both values are reset to zero when the drag ends.
	 */
	int curX;
	int curY;

	/**
	 * Difference between screen and view coordinates at touch-down, used to turn view positions
	 * into window positions for the floating image.
	 */
	int rawOffsetX;
	int rawOffsetY;
	
	/**
	 * Distance from the pressed item's top-left corner to the finger, so the image keeps the same
	 * grip point as it moves.
	 */
	int touchOffsetX;
	int touchOffsetY;
	
	/**
	 * Scroll bands: above one quarter and below three quarters of the grid height, recomputed on
	 * each touch-down.
	 */
	int topEdge;
	int bottomEdge;
	
	/**
	 * Milliseconds a finger must stay on an item before the drag starts.
	 */
	private long longPressDelay = 1000;
	boolean dragging = false;
	
	/**
	 * Child view under the touch-down point. A press between items leaves it unchanged, because
	 * only valid positions replace it.
	 */
	View dragView = null;
	
	ImageView dragImage;
	Bitmap dragBitmap;
	
	/**
	 * Layout of the floating image in the window manager, built by LongPressRunnable and updated
	 * on every move.
	 */
	WindowManager.LayoutParams windowParams;
	WindowManager windowManager;
	/**
	 * Subtracted from the floating image's y so that the image lines up with the item under the
	 * finger.
	 */
	int statusBarHeight;
	
	private OnItemMoveListener moveListener;
	
	Vibrator vibrator;

	//在拖动过程中处理事件
	Handler handler = new Handler();
	
	//实现长按功能定时器
	private Runnable longPressRunnable = new LongPressRunnable(this);
	
	//实现自动向上或向下滚动的定时器
	Runnable autoScrollRunnable = new AutoScrollRunnable(this);
	
	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// The context must be an Activity, because getStatusBarHeight casts it.
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		statusBarHeight = getStatusBarHeight(context);
	}
	
	/**
	 * 获取状态栏高度
	 * @param context
	 * @return
	 */
	private static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		Rect frame = new Rect();  
		//测量窗口大小  
		((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);  
		statusBarHeight = frame.top;  
		
		// When the visible frame's top is zero, the height is read by reflection from the
		// platform's internal status_bar_height dimension. If that throws, the method returns 0
		// and drag images are not shifted.
		if (statusBarHeight == 0) {
			try {
				//获取status_bar_height资源的ID
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int resourceId = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return statusBarHeight;
	}
	
	/**
	 * 监听gridview的移动
	 * @param listener
	 */
	public final void setMoveListener(OnItemMoveListener listener) {
		moveListener = listener;
	}
	
	
	
	/**
	 * 拖动时注意处理事件的分发
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int x;
		int y; 
		// The point counts as outside the pressed item until a move proves otherwise, so a move
		// with no dragView also cancels the long press.
		boolean isOutOFBounds = true;
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				curX = downX;
				curY = downY;
				downPosition = pointToPosition(downX, downY);
				Log.i("changle",""+downPosition);
				// A press between items starts no long press and keeps the previous dragView and
				// bitmap.
				if (downPosition == AdapterView.INVALID_POSITION) {
					break;
				}
				// The long press fires after longPressDelay ms unless an up, a cancel or a move
				// off the item removes it first.
				handler.postDelayed(longPressRunnable, longPressDelay);
				
				// The child index is the adapter position minus the first visible position,
				// because GridView keeps children only for visible items.
				dragView = getChildAt(downPosition - getFirstVisiblePosition());
				touchOffsetY = downY - dragView.getTop();
				touchOffsetX = downX - dragView.getLeft();
				// Raw minus local coordinate: for example, raw y 500 and local y 300 give 200, the
				// grid's screen offset that is added to window positions later.
				rawOffsetY = (int) (ev.getRawY() - downY);
				rawOffsetX = (int) (ev.getRawX() - downX);
				
				topEdge = getHeight() / 4;
				bottomEdge = getHeight() * 3 / 4;
				
				// The snapshot is taken on every valid press, whether or not a drag follows, and
				// LongPressRunnable shows it as the floating image.
				dragView.setDrawingCacheEnabled(true);
				// 通过位图将视图转换成可拖动的对象
				dragBitmap = Bitmap.createBitmap(dragView.getDrawingCache());
				dragView.destroyDrawingCache();
				break;
				
			// 当up时，移除定时器
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Lifting or cancelling removes both pending timers; the drag itself is ended in
				// onTouchEvent.
				handler.removeCallbacks(longPressRunnable);
				handler.removeCallbacks(autoScrollRunnable);
				break;
			case MotionEvent.ACTION_MOVE:
				x = (int) ev.getX();
				y = (int) ev.getY();
				if (dragView != null) {
					int left = dragView.getLeft();
					int top = dragView.getTop();
					// Moving outside the pressed item before the delay ends cancels the long
					// press, so small moves inside the item still allow a drag.
					if (x >= left && x <= left + dragView.getWidth() && y >= top
							&& y <= top + dragView.getHeight()) {
						isOutOFBounds = false;
					}
				}
				
				if (isOutOFBounds) {
					handler.removeCallbacks(longPressRunnable);
				}
				break;
		}
		// The event is always passed on, so the grid still scrolls and clicks normally until a
		// drag is running.
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 向上或向下滚动主要应该在movie里面
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		// While a drag is running with a floating image, every event is consumed here, so the grid
		// does not scroll or click underneath it.
		if (dragging && dragImage != null) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_MOVE:
					curX = (int) ev.getX();
					curY = (int) ev.getY();	
					// The drop target is highlighted only while the finger is inside its
					// rectangle.
					MainActivity.dropTargetView.getHitRect(hitRect);
					if(hitRect.contains(curX, curY)) {
						MainActivity.setDropTargetActive(true);
					} else {
						MainActivity.setDropTargetActive(false);
					}
					// Same formula as LongPressRunnable: finger position minus grip offset plus
					// screen offset. For example, curX 300, touchOffsetX 40 and rawOffsetX 0 give
					// x 260.
					windowParams.x = curX - touchOffsetX + rawOffsetX;
					windowParams.y = curY - touchOffsetY + rawOffsetY - statusBarHeight;
					windowManager.updateViewLayout(dragImage, windowParams);
					// Posted on every move; AutoScrollRunnable keeps reposting itself only while
					// curY is inside a scroll band.
					handler.post(autoScrollRunnable);
					break;
					
				// A cancelled gesture moves and drops nothing, but ends the drag as a lift does.
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// A cancel reuses downPosition, so the move test below fails and nothing is
					// reordered.
					int newPosition = ev.getAction() == MotionEvent.ACTION_UP ? pointToPosition(curX, curY) : downPosition;
					// The first and last adapter items stay fixed: they can neither be moved nor
					// be a target, matching LongPressRunnable, which never starts a drag on them.
					if (newPosition != downPosition && newPosition != AdapterView.INVALID_POSITION
							&& newPosition != 0 && newPosition != getAdapter().getCount() - 1
							&& downPosition != 0 && downPosition != getAdapter().getCount() - 1) {
						if (moveListener != null) {
							moveListener.onItemMove(downPosition, newPosition);
						}
						// The hidden placeholder follows the item to its new slot. Children that
						// are off screen return null and are skipped.
						if (getChildAt(newPosition - getFirstVisiblePosition()) != null) {
							getChildAt(newPosition - getFirstVisiblePosition()).setVisibility(View.INVISIBLE);
						}
						if (getChildAt(downPosition - getFirstVisiblePosition()) != null) {
							getChildAt(downPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
						}
						// downPosition now names the item's new slot, which the drop check and the
						// final unhide below use.
						downPosition = newPosition;
					}
					MainActivity.dropTargetView.getHitRect(hitRect);
					// Only a real lift inside the drop target hands the item to
					// MainActivity.onItemDropped, using its position after any move.
					if(ev.getAction() == MotionEvent.ACTION_UP && hitRect.contains(curX ,curY)) {
						MainActivity.onItemDropped(downPosition);
					}
					MainActivity.setDragging(false);
					View item = getChildAt(downPosition - getFirstVisiblePosition());
					if (item != null) {
						item.setVisibility(View.VISIBLE);
					}
					curX = 0;
					curY = 0;
					// The floating image is removed from the window manager and dragging is
					// cleared, so later events go to GridView again.
					if (dragImage != null) {
						windowManager.removeView(dragImage);
						dragImage = null;
					}
					dragging = false;
					break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
