/*
 * Asks the adapter to toggle select-all on each click of the box, then redraws the list; the
 * activity argument is not kept.
 */
package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.adapter.EditListAdapter;

final class SelectAllClickListener implements View.OnClickListener {

    private final EditListAdapter adapter;


    SelectAllClickListener(HistoryActivity activity, EditListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.toggleSelectAll();
        adapter.notifyDataSetChanged();
    }

}
