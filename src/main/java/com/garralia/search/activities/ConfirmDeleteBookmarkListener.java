package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.adapter.SelectableListAdapter;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Deletes the checked bookmark rows once the user confirms.
 */
final class ConfirmDeleteBookmarkListener implements View.OnClickListener {
    private DeleteSelectedClickListener parent;
    private final List selectedPositions;
    private final List items;
    private final SelectableListAdapter adapter;

    /**
     * Constructor, pass in adapter and corresponding index list
     *
     * @param deleteListener    Delete listener that creates this listener
     * @param selectedPositions List of selected indices
     * @param items             List of all bookmark entries
     * @param adapter           Adapter object of the bookmark list
     */
    ConfirmDeleteBookmarkListener(DeleteSelectedClickListener deleteListener, List selectedPositions, List items, SelectableListAdapter adapter) {
        parent = deleteListener;
        this.selectedPositions = selectedPositions;
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * Description: This method is the callback of onClick event of yes button on delete dialog
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        for (int i = 0; i < selectedPositions.size(); ++i) {
            // The index is reduced by i for each earlier removal, so positions [2,5] remove index
            // 2 and then index 4. This needs the positions in ascending order.
            items.remove(((Integer) selectedPositions.get(i)).intValue() - i);
            // bookmarks is indexed with the same shifted position as the list.
            MainActivity.deleteBookmark(MainActivity.bookmarkUrls[((Integer) selectedPositions.get(i)).intValue() - i]);
        }
        // Selection mode only ends here once the list is empty.
        if (items.size() == 0) {
            MainActivity.titleOk.setVisibility(View.GONE);
            MainActivity.viewPager.getChildAt(0).setBackgroundDrawable(parent.activity.getResources().getDrawable(R.drawable.no_data_bookmarks));
            MainActivity.viewPager.setSwipeEnabled(true);
            MainActivity.historyTab.setEnabled(true);
            MainActivity.bookmarkTab.setEnabled(true);
            MainActivity.selectionMode = false;
        }
        adapter.notifyDataSetChanged();
        parent.activity.confirmDialog.dismiss();
    }
}
