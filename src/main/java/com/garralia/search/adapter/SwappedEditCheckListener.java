/*
 * Handles clicks on a row checkbox of SwappedEditListAdapter. The checkbox state, taken from the
 * holder, is stored at the row's position in checkedStates. The adapter's listener is then told
 * (true, true) if every row is checked, (false, true) if only some are, and (false, false) if none
 * are.
 */
package com.garralia.search.adapter;

import android.view.View;

/**
 * 编辑列表项的选择状态改变事件
 */
final class SwappedEditCheckListener implements View.OnClickListener {
    private SwappedEditListAdapter adapter;
	private final SwappedEditItemHolder holder;
    private final int position;

	/**
	 * 编辑列表项的选择状态改变事件
	 * 
	 * @param adapter
	 *            SwappedEditListAdapter
	 * @param holder
	 *            holder
	 * @param position
	 *            int
	 */
	SwappedEditCheckListener(final SwappedEditListAdapter adapter,
			final SwappedEditItemHolder holder, final int position) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * 保存选择状态并通知选择栏
     */
    @Override
    public final void onClick(View v) {
		// The checkbox toggles itself before its click listener runs, so this already reflects the
		// current click.
		boolean isChecked = holder.checkBox.isChecked();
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
