/*
 * Forwards a click on a tab row's close button to the adapter's tabListener as onTabSelected with
 * the row's position. tabListener must first be set through setTabListener.
 */
package com.garralia.search.adapter;

import android.util.Log;
import android.view.View;

final class TabCloseClickListener
    implements android.view.View.OnClickListener
{
    private TabListAdapter adapter;
    private final int position;

    TabCloseClickListener(TabListAdapter adapter, int position)
    {
    	this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        Log.i("devlog", String.valueOf(position));
        adapter.tabListener.onTabSelected(position);
    }
}
