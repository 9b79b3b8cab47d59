/*
 * Toggles the checked state of one page row on click. A missing entry in the adapter's
 * checkedStates becomes true, an existing Boolean flips, and the holder's radio button is set to
 * match. The position string key is the same one PageListAdapter.getView reads when it restores
 * the check.
 */
package com.garralia.search.adapter;

import android.util.Log;
import android.view.View;

final class PageListClickListener
    implements android.view.View.OnClickListener
{
    private PageListAdapter adapter;
    private final int position;
    private final PageListViewHolder holder;

    PageListClickListener(PageListAdapter adapter, int position, PageListViewHolder holder)
    {
    	this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.checkedStates.get(String.valueOf(position)) != null)
        {
            if (((Boolean)adapter.checkedStates.get(String.valueOf(position))).booleanValue())
            {
                adapter.checkedStates.put(String.valueOf(position), Boolean.valueOf(false));
                holder.checkBox.setChecked(false);
            } else
            {
                adapter.checkedStates.put(String.valueOf(position), Boolean.valueOf(true));
                holder.checkBox.setChecked(true);
            }
        } else
        {
            adapter.checkedStates.put(String.valueOf(position), Boolean.valueOf(true));
            holder.checkBox.setChecked(true);
        }
        Log.i("devlog-hash", String.valueOf(adapter.checkedStates.get(String.valueOf(position))));
    }
}
