package com.garralia.search.adapter;

import android.util.Log;
import android.view.View;

/**
 * Toggles the check state of one page row, stored in the adapter's checkedStates under the
 * position string. A missing entry counts as unchecked, so the first click sets it to true.
 */
final class PageListClickListener
    implements android.view.View.OnClickListener
{
    private PageListAdapter adapter;
    private final int position;
    private final PageListViewHolder holder;

    PageListClickListener(PageListAdapter pagelistadapter, int i, PageListViewHolder viewholder)
    {
    	adapter = pagelistadapter;
        position = i;
        holder = viewholder;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.checkedStates.get((new StringBuilder(String.valueOf(position))).toString()) != null)
        {
            if (((Boolean)adapter.checkedStates.get((new StringBuilder(String.valueOf(position))).toString())).booleanValue())
            {
                adapter.checkedStates.put((new StringBuilder(String.valueOf(position))).toString(), Boolean.valueOf(false));
                holder.checkBox.setChecked(false);
            } else
            {
                adapter.checkedStates.put((new StringBuilder(String.valueOf(position))).toString(), Boolean.valueOf(true));
                holder.checkBox.setChecked(true);
            }
        } else
        {
            adapter.checkedStates.put((new StringBuilder(String.valueOf(position))).toString(), Boolean.valueOf(true));
            holder.checkBox.setChecked(true);
        }
        Log.i("devlog-hash", (new StringBuilder(String.valueOf(adapter.checkedStates.get((new StringBuilder(String.valueOf(position))).toString())))).toString());
    }
}
