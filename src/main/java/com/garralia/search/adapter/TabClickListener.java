package com.garralia.search.adapter;

import android.util.Log;
import android.view.View;

/**
 * Forwards the close-button click for one tab position. tabListener must be set first, or onClick
 * throws.
 */
final class TabClickListener
    implements android.view.View.OnClickListener
{
    private TabListAdapter adapter;
    private final int position;

    TabClickListener(TabListAdapter taplistadapter, int i)
    {
    	adapter = taplistadapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        Log.i("devlog", (new StringBuilder(String.valueOf(position))).toString());
        adapter.tabListener.onTabSelected(position);
    }
}
