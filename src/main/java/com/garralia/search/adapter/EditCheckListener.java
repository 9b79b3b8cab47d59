/*
 * Runs when a row's checkbox in EditListAdapter is clicked. It reads the checkbox state through
 * the holder and stores it at the row's position in the adapter's checkedStates. It then reports
 * all, some or none checked to the adapter's listener as (true, true), (false, true) or (false,
 * false).
 */
package com.garralia.search.adapter;

import android.view.View;

/**
 * 编辑列表项的选择状态改变事件
 */
final class EditCheckListener implements View.OnClickListener {
    private EditListAdapter adapter;
    private final EditItemHolder holder;
    private final int position;

    /**编辑列表项的选择状态改变事件
	 * @param adapter EditListAdapter
	 * @param holder holder
	 * @param position int
     */
    EditCheckListener(final EditListAdapter adapter,
            final EditItemHolder holder, final int position) {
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
		// By the time onClick runs, the checkbox has already toggled itself, so isChecked is the
		// new state.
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
