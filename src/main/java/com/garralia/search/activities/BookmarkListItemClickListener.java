package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

import com.garralia.search.adapter.SelectableListAdapter;

import java.util.List;

/**
 * Handles a tap on a bookmark row. In selection mode the tap toggles the row's check, and
 * otherwise it opens the row's URL.
 */
final class BookmarkListItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;
    private final SelectableListAdapter adapter;
    private final List items;

    /**
     * Constructor, pass in adapter and corresponding list instance
     *
     * @param mainActivity  MainActivity instance
     * @param adapter       Adapter object of the bookmark list
     * @param bookmarkItems List of all bookmark entries
     */
    BookmarkListItemClickListener(MainActivity mainActivity, SelectableListAdapter adapter, List bookmarkItems) {
        activity = mainActivity;
        this.adapter = adapter;
        items = bookmarkItems;
    }

    /**
     * Description: This method is the callback of onItemClick event of bookmark list
     *
     * @param parent   The parent of the list
     * @param view     The view that is clicked
     * @param position The position of the clicked view
     * @param id       The id of the clicked view
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MainActivity.selectionMode) {
            adapter.toggleChecked(position);
            adapter.notifyDataSetChanged();
        } else {
            // open corresponding website
            String[][] entry = (String[][]) items.get(position);
            MainActivity.currentWebView.loadUrl(entry[0][1]);
            activity.popupWindow.dismiss();
        }
    }
}
