/*
 * Backs a list of String[][] rows with a parallel list of Boolean check flags and reports
 * selection changes through a CheckStateListener. getView draws rows from items, but drag
 * reordering works on a second list, displayItems. syncDisplayFromItems copies items into it,
 * moveItem shifts one entry within it, and commitDisplayItems writes that order back into items.
 * During a drag, setHoldPosition marks the row to blank out and setAnimationDirection picks which
 * rows slide by the height given to setItemHeight. checkedStates must keep one flag per item, so
 * new rows go in through setItems, which rebuilds every flag as unchecked.
 */
package com.garralia.search.View.draglistview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garralia.search.callback.CheckStateListener;
import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.privateweb.browser_pro.R;

public final class DragListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * INVALID_POSITION means no item is held; any real position is 0 or greater, so no row
	 * matches.
	 */
	private int holdPosition = AdapterView.INVALID_POSITION;

	private int itemHeight;

	/**
	 * Each element is cast to String[][]; getView shows [0][0] as the title and [0][1] as the
	 * second line.
	 */
	private ArrayList items;
	
	/**
	 * One Boolean per row of items, indexed by position; DragItemCheckListener writes into it
	 * directly.
	 */
	List checkedStates;
	
	CheckStateListener listener;
	
	public DragListAdapter(Context context, ArrayList items, CheckStateListener listener) {
		super();
		this.context = context;
		this.items = items;
		checkedStates = new ArrayList();
		initCheckStates();

		this.listener = listener;
	}

	/**
	 * getView applies the hidden row, the restored check state and the slide animations only while
	 * this is true; moveItem sets it.
	 */
	private boolean dataChanged = true;

	/**
	 * Unchecks every row, then notifies the listener once with (false, false), even when there are
	 * no rows.
	 */
	public final void clearAllChecked() {
		for (int i = 0; i < checkedStates.size(); i++) {
			checkedStates.set(i, false);
		}
		listener.onCheckStateChanged(false, false);
	}

	/**
	 * 保存隐藏的项
	 */
	public final void setHoldPosition(int holdPosition) {
		this.holdPosition = holdPosition;
	}

	/**
	 * 交换项
	 * 
	 * @param startPosition
	 * @param endPosition
	 */
	public final void moveItem(int startPosition, int endPosition) {
		System.out.println(startPosition + "--" + endPosition);
		Object dragItem = displayItems.get(startPosition);

		System.out.println(startPosition + "========" + endPosition);

		Log.d("ON", "startPostion ==== " + startPosition);
		Log.d("ON", "endPosition ==== " + endPosition);

		// Inserts a reference to the moved entry first and removes its old slot after, with the +1
		// offsets covering the shift caused by the insert. Moving down 1 to 3 in [A,B,C,D]: adding
		// at 4 gives [A,B,C,D,B], and removing index 1 gives [A,C,D,B]. Moving up 3 to 1: adding
		// at 1 gives [A,D,B,C,D], and removing index 4 gives [A,D,B,C]. Both positions must lie
		// within displayItems.
		if (startPosition < endPosition) {
			displayItems.add(endPosition + 1, (String[][]) dragItem);
			displayItems.remove(startPosition);
		} else {
			displayItems.add(endPosition, (String[][]) dragItem);
			displayItems.remove(startPosition + 1);
		}
		dataChanged = true;

	}

	/**
	 * Replaces the rows and starts a fresh flag list with every row unchecked; the listener is not
	 * called and displayItems is left as it was.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
		checkedStates = new ArrayList();
		initCheckStates();

	}
	
	private void initCheckStates() {
		for (int i = 0; i < items.size(); i++) {
			checkedStates.add(false);
		}
	}

	/**
	 * 不可用
	 */
	@Override
	public final boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * 全选,取消选择
	 */
	public final void toggleSelectAll() {

		// Clears all flags if every row is already checked, otherwise sets them all; the listener
		// is called once per row, so 3 rows give 3 identical calls. An empty list counts as all
		// checked and makes no call at all.
		if (isAllChecked()) {
			for (int i = 0; i < checkedStates.size(); i++) {
				checkedStates.set(i, false);
				listener.onCheckStateChanged(false, false);
			}
		} else {
			for (int i = 0; i < checkedStates.size(); i++) {
				checkedStates.set(i, true);
				listener.onCheckStateChanged(true, true);
			}
		}
	}

	public final void setAnimationDirection(int direction) {
		this.animationDirection = direction;
	}

	public final void setUnusedFlag(boolean flag) {
	}

	private int animationDirection = -1;

	public final void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}

	public final boolean isAllChecked() {
		for (Boolean flag : (List<Boolean>) checkedStates) {
			if (!flag) {
				return false;
			}
		}
		return true;
	}
	public final List getCheckedStates() {
		return checkedStates;
	}
	
	private ArrayList displayItems = new ArrayList();

	/**
	 * Copies references, so each String[][] is shared by items and displayItems; run it before a
	 * drag so moveItem's positions match the rows shown.
	 */
	public final void syncDisplayFromItems() {
		displayItems.clear();
		for (String[][] array : (ArrayList<String[][]>) items) {
			displayItems.add(array);
		}
	}

	/**
	 * Refills items in place, so the list object the caller passed in sees the new order;
	 * checkedStates is not reordered, so flags stay with positions rather than with the moved
	 * rows.
	 */
	public final void commitDisplayItems() {
		items.clear();
		for (String[][] array : (ArrayList<String[][]>) displayItems) {
			items.add(array);
		}
	}
	
	public final boolean isAnyChecked() {
		for (Boolean flag : (List<Boolean>) checkedStates) {
			if (flag) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 动画效果
	 * @param from
	 * @param to
	 * @return
	 */
	private static Animation createTranslateAnimation(int from, int to) {
		// Builds a 100 ms slide that moves the view vertically by "to" pixels with no horizontal
		// movement; fill-after keeps the view at its end offset once the slide finishes.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, to);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setFillAfter(true);
		animation.setDuration(100);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	/**
	 * When false, the row at holdPosition is drawn normally.
	 */
	private boolean hideHeldItem = true;
	public final void setHideHeldItem(boolean flag) {
		hideHeldItem = flag;
	}

	@Override
	public final int getCount() {
		// The count comes from items, not displayItems, so reordering shows only after
		// commitDisplayItems.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup group) {
		
		TextView titleText;
		TextView urlText;
		
		View view = LayoutInflater.from(context).inflate(
				R.layout.drag_list_item, null);
		titleText = (TextView) view.findViewById(R.id.drag_list_item_text);
		urlText = (TextView) view.findViewById(R.id.drag_list_item_text2);
		
		CheckBox check = (CheckBox) view.findViewById(R.id.check_del);
		DownloadHelper.applyCheckBoxStyle(context, check);

		String[][] item = (String[][]) items.get(position);
		titleText.setText(item[0][0]);
		urlText.setText(item[0][1]);

		if (dataChanged) {
			Log.i("jdoe", "position == " + position);
			Log.i("jdoe", "holdPosition == " + holdPosition);
			// Making the parts INVISIBLE rather than GONE keeps the row's space in the list while
			// showing nothing in it.
			if (hideHeldItem && (position == holdPosition)) {
				view.findViewById(R.id.drag_list_item_text).setVisibility(View.INVISIBLE);
				view.findViewById(R.id.drag_list_item_text2).setVisibility(View.INVISIBLE);
				view.findViewById(R.id.drag_list_item_image).setVisibility(View.INVISIBLE);
				check.setVisibility(View.INVISIBLE);
				view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
			}
			
			Log.i("asmith-check", checkedStates.get(position)+"");
			// setChecked runs before the listener is attached, so restoring the stored state does
			// not write it back or notify the listener.
			check.setChecked((Boolean) checkedStates.get(position));
			check.setOnCheckedChangeListener(new DragItemCheckListener(this, position));
			// A value of -1 means no slide. With 1, each row below holdPosition slides up by
			// itemHeight; with 0, each row above it slides down. For example, with holdPosition 2
			// and direction 1, rows 3 and 4 each move up one row height.
			if (animationDirection == -1) {
			} else {
				// 1: 向上拖拽, 0: 向下拖拽
				if (animationDirection == 1) {
					if (position > (holdPosition)) {
						view.startAnimation(createTranslateAnimation(0, -itemHeight));
					}
				} else if (animationDirection == 0) {
					if (position < (holdPosition)) {
						view.startAnimation(createTranslateAnimation(0, itemHeight));
					}
				}
			}
		}
		

		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		return true;
	}

}
