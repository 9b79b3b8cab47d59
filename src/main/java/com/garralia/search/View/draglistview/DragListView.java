package com.garralia.search.View.draglistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garralia.search.View.OnItemSwapListener;

import org.privateweb.browser_pro.R;

/**
 * 拖动排序的listview
 * <p>
 * A row is picked up by a long press, or at once by a touch on its drag handle, and follows the
 * finger as a floating image while its slot in the list is left blank. Each step the slot takes
 * is reported to the swap listener as a swap of two neighbouring positions, so an order kept by
 * pairwise swaps ends up equal to the order shown. Dragging works only with a DragListAdapter.
 */
public class DragListView extends ListView {

	/**
	 * DragHandler moves the held row to position arg1.
	 */
	static final int MSG_MOVE = 4097;

	/**
	 * DragHandler scrolls the list by arg1 pixels.
	 */
	static final int MSG_SCROLL = 4098;

	/**
	 * Pixels scrolled, and milliseconds between scrolls, while the finger is near an edge.
	 */
	private static final int SCROLL_STEP = 20;
	/**
	 * Also used as the smoothScrollBy duration, so each step ends about when the next is sent. 20
	 * pixels every 25 ms is about 800 pixels a second.
	 */
	private static final int SCROLL_DELAY = 25;

	/**
	 * Null unless the adapter is a DragListAdapter. Every drag path checks it, so other adapters
	 * only scroll and click.
	 */
	private DragListAdapter adapter;

	private OnItemSwapListener swapListener;

	/**
	 * Carries the long-press callback and the move and scroll messages. endDrag clears the
	 * messages.
	 */
	private final DragHandler dragHandler = new DragHandler(this);

	/**
	 * Position of the held row, INVALID_POSITION when no drag is going on.
	 */
	int dragPosition = INVALID_POSITION;

	/**
	 * Row under the last ACTION_DOWN. The long-press callback picks this row up.
	 */
	private int downPosition = INVALID_POSITION;
	private int downX;
	private int downY;
	/**
	 * Newest finger y. The grab offset uses it, and so does scrolling while the finger holds
	 * still.
	 */
	private int lastY;
	/**
	 * Pixels the finger may travel before a pending long press is cancelled.
	 */
	private final int touchSlop;

	/**
	 * Finger y minus the top of the held row, so the image stays where the row was grabbed.
	 */
	private int touchOffsetY;

	/**
	 * Where the list's origin lies in the coordinates of the floating window.
	 */
	private int windowOffsetX;
	private int windowOffsetY;

	private final WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragImage;

	private final Runnable longPressRunnable = new Runnable() {
		@Override
		public void run() {
			startDrag(downPosition);
		}
	};

	public DragListView(Context context) {
		this(context, null);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public final void setOnSwapListener(OnItemSwapListener listener) {
		swapListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter instanceof DragListAdapter ? (DragListAdapter) adapter : null;
	}

	/**
	 * While a row is held every touch event moves it, and neither the rows nor the list's own
	 * scrolling see the event.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// Recorded before the drag check, so startDrag and scrollList see the newest y.
			lastY = y;
		}
		if (dragPosition != INVALID_POSITION) {
			switch (action) {
			case MotionEvent.ACTION_MOVE:
				dragTo(y);
				return true;
			case MotionEvent.ACTION_UP:
				drop(y);
				return true;
			case MotionEvent.ACTION_CANCEL:
				endDrag();
				return true;
			case MotionEvent.ACTION_DOWN:
				// The end of the last gesture was lost; its drag ends here.
				endDrag();
				break;
			default:
				return true;
			}
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			// INVALID_POSITION on a divider or the empty area below the rows, which starts
			// nothing.
			downPosition = pointToPosition(x, y);
			if (downPosition == INVALID_POSITION || adapter == null) {
				break;
			}
			// A touch on the handle starts the drag at once and consumes the down. If startDrag
			// fails, the row still gets the long-press timer.
			if (isOnHandle(downPosition, x, y) && startDrag(downPosition)) {
				return true;
			}
			// Posted on the handler, so a move past the slop, an up or a cancel can remove it.
			dragHandler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger that moves is scrolling the list, not asking for a drag.
			if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
				dragHandler.removeCallbacks(longPressRunnable);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragHandler.removeCallbacks(longPressRunnable);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * True when (x, y) lies on the drag handle of the row at position; rows without a handle
	 * have none.
	 */
	private boolean isOnHandle(int position, int x, int y) {
		// Position minus the first visible position gives the child index. Rows off screen give
		// null.
		View row = getChildAt(position - getFirstVisiblePosition());
		View handle = row == null ? null : row.findViewById(R.id.drag_list_item_image);
		if (handle == null || handle.getVisibility() != View.VISIBLE) {
			return false;
		}
		Rect rect = new Rect();
		handle.getDrawingRect(rect);
		// The handle's rect is moved into list coordinates so it can be compared with the event's
		// x and y.
		offsetDescendantRectToMyCoords(handle, rect);
		return rect.contains(x, y);
	}

	/**
	 * Picks up the row at position. Returns false, and holds nothing, when that row is not on
	 * screen.
	 */
	boolean startDrag(int position) {
		View row = getChildAt(position - getFirstVisiblePosition());
		if (adapter == null || row == null || position < 0 || position >= adapter.getCount()) {
			return false;
		}
		dragHandler.removeCallbacks(longPressRunnable);
		// The rows and the list's own touch handling let go of this gesture.
		long now = SystemClock.uptimeMillis();
		// A cancel at (0,0) ends the pressed row and any scrolling the list had begun for this
		// gesture.
		MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();
		if (getParent() != null) {
			// Keeps an enclosing scroller or pager from taking the remaining moves.
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		// A finger at y 130 on a row whose top is 100 gives 30, so the image top stays 30 above
		// the finger.
		touchOffsetY = lastY - row.getTop();
		showDragImage(row);

		// Set after the image exists, so the next moves go to dragTo.
		dragPosition = position;
		// Checks are kept by position, so after a move they would mark other rows.
		adapter.clearAllChecked();
		adapter.setHoldPosition(position);
		adapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * Puts a translucent copy of the row in its own window, over the list. Without a window token
	 * the drag goes on without the image.
	 */
	private void showDragImage(View row) {
		// A row not laid out yet has no size, and createBitmap throws on a zero width or height.
		if (row.getWidth() <= 0 || row.getHeight() <= 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(bitmap));

		// The floating window's coordinates start at the top left of the visible display frame,
		// below the status bar.
		int[] location = new int[2];
		getLocationOnScreen(location);
		Rect frame = new Rect();
		getWindowVisibleDisplayFrame(frame);
		windowOffsetX = location[0] - frame.left;
		// A list at screen y 300 with the frame top at 75 gives windowOffsetY 225.
		windowOffsetY = location[1] - frame.top;

		windowParams = new WindowManager.LayoutParams();
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = windowOffsetX + row.getLeft();
		// At this moment lastY minus touchOffsetY equals the row's top, so the image starts
		// exactly over the row.
		windowParams.y = windowOffsetY + lastY - touchOffsetY;
		windowParams.alpha = 0.55f;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The image must not take touches or focus, or the list would stop getting the moves.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		dragImage = new ImageView(getContext());
		dragImage.setImageBitmap(bitmap);
		try {
			// Throws when the list's window has no valid token. Every later use checks dragImage
			// for null.
			windowManager.addView(dragImage, windowParams);
		} catch (WindowManager.BadTokenException e) {
			dragImage = null;
		}
	}

	/**
	 * Moves the image with the finger, asks for the held row to go to the row under the finger,
	 * and starts scrolling when the finger is near the top or bottom edge.
	 */
	private void dragTo(int y) {
		if (dragImage != null) {
			windowParams.y = windowOffsetY + y - touchOffsetY;
			windowManager.updateViewLayout(dragImage, windowParams);
		}
		requestMove(positionAt(y));
		int amount = scrollAmountAt(y);
		// A scroll message already queued keeps requeueing itself while it is needed.
		if (amount != 0 && !dragHandler.hasMessages(MSG_SCROLL)) {
			dragHandler.sendMessage(dragHandler.obtainMessage(MSG_SCROLL, amount, 0));
		}
	}

	/**
	 * Replaces any move still queued, since the newest target is the only one that counts.
	 */
	private void requestMove(int target) {
		dragHandler.removeMessages(MSG_MOVE);
		if (target != INVALID_POSITION && target != dragPosition) {
			dragHandler.sendMessage(dragHandler.obtainMessage(MSG_MOVE, target, 0));
		}
	}

	/**
	 * The row whose band holds y. Above the first or below the last row on screen gives that
	 * row, so a finger on a divider or past the end still has a target.
	 */
	private int positionAt(int y) {
		int count = getChildCount();
		if (count == 0 || adapter == null) {
			return INVALID_POSITION;
		}
		int i = 0;
		// Stops at the first child whose bottom lies below y. The last child catches anything
		// lower.
		while (i < count - 1 && y >= getChildAt(i).getBottom()) {
			i++;
		}
		// Capped at the last data item, so a footer or other extra child on screen is never a
		// target.
		return Math.min(getFirstVisiblePosition() + i, adapter.getCount() - 1);
	}

	/**
	 * Negative in the top quarter of the list, positive in the bottom quarter, else 0.
	 */
	private int scrollAmountAt(int y) {
		// With a height of 800, y below 200 scrolls up and y above 600 scrolls down.
		if (y < getHeight() / 4) {
			return -SCROLL_STEP;
		}
		if (y > getHeight() * 3 / 4) {
			return SCROLL_STEP;
		}
		return 0;
	}

	/**
	 * Copies the shown order into the adapter's working list, which moveTo then rearranges.
	 */
	void prepareMove() {
		if (adapter != null) {
			adapter.syncDisplayFromItems();
		}
	}

	/**
	 * Moves the held row to target one neighbour at a time and reports each step as a swap of the
	 * two positions. prepareMove must come first. Does nothing when no row is held.
	 */
	void moveTo(int target) {
		if (dragPosition == INVALID_POSITION || adapter == null || adapter.getCount() == 0) {
			return;
		}
		// Clamped into 0 to count minus 1, so a stale target after the data shrank still lands on
		// a row.
		target = Math.max(0, Math.min(target, adapter.getCount() - 1));
		int current = dragPosition;
		while (current != target) {
			int next = current < target ? current + 1 : current - 1;
			// Moving from 2 to 5 reports the swaps (2,3), (3,4) and (4,5).
			adapter.moveItem(current, next);
			if (swapListener != null) {
				swapListener.onItemSwap(current, next);
			}
			current = next;
		}
		// Committed once after all steps, so only the final order is shown.
		adapter.commitDisplayItems();
		dragPosition = current;
		adapter.setHoldPosition(current);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Scrolls by amount pixels and lets the held row follow the rows passing under the finger.
	 * Queues the next scroll while the finger stays near an edge.
	 */
	void scrollList(int amount) {
		if (dragPosition == INVALID_POSITION) {
			return;
		}
		smoothScrollBy(amount, SCROLL_DELAY);
		// The finger may stay still while rows pass under it, so lastY finds the row now beneath
		// it.
		requestMove(positionAt(lastY));
		int next = scrollAmountAt(lastY);
		if (next != 0) {
			dragHandler.sendMessageDelayed(dragHandler.obtainMessage(MSG_SCROLL, next, 0), SCROLL_DELAY);
		}
	}

	/**
	 * Drops the held row on the row under the finger.
	 */
	private void drop(int y) {
		// A queued move is dropped, and the final place is taken from the drop point instead.
		dragHandler.removeMessages(MSG_MOVE);
		int target = positionAt(y);
		if (target != INVALID_POSITION && target != dragPosition) {
			prepareMove();
			moveTo(target);
		}
		endDrag();
	}

	/**
	 * Removes the image and shows the held row again, at the place it has reached.
	 */
	private void endDrag() {
		dragHandler.removeMessages(MSG_MOVE);
		dragHandler.removeMessages(MSG_SCROLL);
		if (dragImage != null) {
			windowManager.removeView(dragImage);
			dragImage = null;
		}
		// Cleared before the redraw so that no row is drawn as held.
		dragPosition = INVALID_POSITION;
		if (adapter != null) {
			adapter.setHoldPosition(INVALID_POSITION);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		dragHandler.removeCallbacks(longPressRunnable);
		// The image window would outlive the screen otherwise.
		if (dragPosition != INVALID_POSITION) {
			endDrag();
		}
		super.onDetachedFromWindow();
	}
}
