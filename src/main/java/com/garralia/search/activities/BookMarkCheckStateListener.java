/*
 * Mirrors the bookmark list's check state onto the edit screen's select-all box and delete icon.
 * The list calls onCheckStateChanged with two flags, and the listener writes them to the widgets
 * it was given at construction, loading drawables through the activity's resources.
 */
package com.garralia.search.activities;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.callback.CheckStateListener;

import org.privateweb.browser_pro.R;

final class BookMarkCheckStateListener implements
		CheckStateListener {
	private BookMarkEditActivity bookMarkEditActivity;
	private final CheckBox checkBox;
	private final ImageView imageView;

	BookMarkCheckStateListener(
			BookMarkEditActivity bookMarkEditActivity, CheckBox selectAll,
			ImageView deleteButton) {
		this.bookMarkEditActivity = bookMarkEditActivity;
		this.checkBox = selectAll;
		this.imageView = deleteButton;
	}

	@Override
	public final void onCheckStateChanged(boolean allChecked, boolean anyChecked) {
	    this.checkBox.setChecked(allChecked);
        // With at least one row checked the icon shows title_bookmark_delete; with none checked it
        // falls back to title_bookmark_delete_enable.
        if(anyChecked) {
            this.imageView.setBackground(this.bookMarkEditActivity.getResources().getDrawable(R.drawable.title_bookmark_delete));
        } else {
            this.imageView.setBackground(this.bookMarkEditActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
    }
}
