/*
 * Starts deletion of checked bookmarks. A click turns the adapter's per-row check flags into a
 * list of urls, then stores that list and a new confirmation dialog on the edit activity and shows
 * the dialog. The confirm listener handed to the dialog later reads both fields back through this
 * object's activity reference.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.View.draglistview.DragListAdapter;

import org.privateweb.browser_pro.R;

import java.util.ArrayList;
import java.util.List;

final class BookMarkDeleteClickListener implements OnClickListener {
	final BookMarkEditActivity bookMarkEditActivity;
	private final DragListAdapter adapter;
	private final ImageView imageView;
	private final CheckBox checkBox;

	BookMarkDeleteClickListener(BookMarkEditActivity bookMarkEditActivity,
								DragListAdapter adapter, ImageView deleteButton,
								CheckBox selectAll) {
		this.bookMarkEditActivity = bookMarkEditActivity;
		this.adapter = adapter;
		this.imageView = deleteButton;
		this.checkBox = selectAll;

	}

	@Override
	public final void onClick(View view) {
		List checkedState = this.adapter.getCheckedStates();
		// A fresh list on each click, so urls from an earlier, cancelled attempt are dropped.
		this.bookMarkEditActivity.selectedUrls = new ArrayList();

        for (int k = 0; k < checkedState.size(); k++) {

            // Row k maps to MainActivity.bookmarkUrls[k], so the check list must follow the
            // array's order and be no longer than it; for checks [true, false, true] the urls at
            // indices 0 and 2 are collected.
            if (((Boolean) checkedState.get(k)).booleanValue()) {
                this.bookMarkEditActivity.selectedUrls.add(MainActivity.bookmarkUrls[k]);
            }
        }

        // With nothing checked no dialog is created or shown.
        if(this.bookMarkEditActivity.selectedUrls.size() == 0) {
            return;
        }
        this.bookMarkEditActivity.confirmDialog = new ConfirmDeleteDialog(bookMarkEditActivity, bookMarkEditActivity.getResources().getString(R.string.delete_bookmark), new BookMarkDeleteConfirmListener(this, imageView, checkBox, adapter));
        this.bookMarkEditActivity.confirmDialog.show();


    }
}
