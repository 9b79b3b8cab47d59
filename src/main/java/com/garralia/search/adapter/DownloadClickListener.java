/*
 * Toggles a download row's selection when its radio button is clicked. It writes the new state
 * into the adapter's shared checkedItems map, keyed by the row position as a String, and sets the
 * holder's button to match. A missing entry counts as unchecked, so the first click stores true,
 * and each later click flips the stored Boolean.
 */
package com.garralia.search.adapter;

import android.util.Log;
import android.view.View;

final class DownloadClickListener
    implements android.view.View.OnClickListener
{
    private DownloadFileAdapter adapter;
    private final int position;
    private final DownloadViewHolder holder;

    DownloadClickListener(DownloadFileAdapter adapter, int position, DownloadViewHolder holder)
    {
    	this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // The position is the one captured when getView bound this listener, so the key matches
        // the one getView and getCheckedPositions read.
        if (this.adapter.checkedItems.get(String.valueOf(position)) != null)
        {
            if (((Boolean)adapter.checkedItems.get(String.valueOf(position))).booleanValue())
            {
                adapter.checkedItems.put(String.valueOf(position), Boolean.valueOf(false));
                holder.checkBox.setChecked(false);
            } else
            {
            	adapter.checkedItems.put(String.valueOf(position), Boolean.valueOf(true));
                holder.checkBox.setChecked(true);
            }
        } else
        {
        	adapter.checkedItems.put(String.valueOf(position), Boolean.valueOf(true));
            holder.checkBox.setChecked(true);
        }
        Log.i("devlog-hash", String.valueOf(adapter.checkedItems.get(String.valueOf(position))));
    }
}
