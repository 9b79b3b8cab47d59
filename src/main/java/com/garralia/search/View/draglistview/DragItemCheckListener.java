/*
 * Records one row's checkbox change in the adapter's checkedStates list at the position fixed when
 * the listener was built. It then tells the adapter's listener whether all, some or none of the
 * rows are checked, as (true, true), (false, true) or (false, false).
 */
package com.garralia.search.View.draglistview;

import android.util.Log;
import android.widget.CompoundButton;

final class DragItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	private DragListAdapter adapter;
	private final int position;

	DragItemCheckListener(DragListAdapter adapter,
			int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		Log.i("checkbox", isChecked+"");
		adapter.checkedStates.set(position, isChecked);

		if (adapter.isAllChecked()) {
			adapter.listener.onCheckStateChanged(true, true);
		} else if (adapter.isAnyChecked()) {
			adapter.listener.onCheckStateChanged(false, true);
		} else {
			adapter.listener.onCheckStateChanged(false, false);
		}
	}

}
