/*
 * Click handler for one row's check control: it flips the adapter's stored state for its position,
 * keyed by the position as a string, treating a missing entry as unchecked so the first click
 * checks it, and sets the holder's button to match.
 */
package com.garralia.search.adapter;

import android.util.Log;
import android.view.View;

final class ItemCheckListener implements View.OnClickListener {
	private final int position;
	private SelectableListAdapter adapter;
	private final SearchItemViewHolder holder;

	ItemCheckListener(SelectableListAdapter adapter, int position,
			SearchItemViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (adapter.checkedStates.get(""+position) != null) {
			if ((Boolean) adapter.checkedStates.get(""+position) == true) {
				adapter.checkedStates.put(""+position, false);
				holder.checkBox.setChecked(false);
			} else {
				adapter.checkedStates.put(""+position, true);
				holder.checkBox.setChecked(true);
			}
		} else {
			adapter.checkedStates.put(""+position, true);
			holder.checkBox.setChecked(true);
		}
		Log.i("devlog-hash", "" + adapter.checkedStates.get(""+position));
	}
}
