/*
 * Runs when the bookmark delete dialog is confirmed. It removes each url the click listener
 * collected, resets the select-all box and delete icon, reloads the list into the adapter and
 * dismisses the dialog. Deletion comes first, so the reload no longer contains the removed
 * bookmarks.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.View.draglistview.DragListAdapter;

import org.privateweb.browser_pro.R;

import java.util.List;

final class BookMarkDeleteConfirmListener implements OnClickListener {
  private BookMarkDeleteClickListener parentListener;
  private final ImageView imageView;
  private final CheckBox checkBox;
  private final DragListAdapter adapter;

  BookMarkDeleteConfirmListener(BookMarkDeleteClickListener parentListener, ImageView imageView, CheckBox checkBox, DragListAdapter adapter) {
    this.parentListener = parentListener;
    this.imageView = imageView;
    this.checkBox = checkBox;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // The list was filled by BookMarkDeleteClickListener before the dialog was shown; the cast
    // assumes its entries are strings.
    for (String url: (List<String>) parentListener.bookMarkEditActivity.selectedUrls) {
      MainActivity.deleteBookmark(url);
    }
    this.imageView.setBackground(this.parentListener.bookMarkEditActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    this.checkBox.setChecked(false);

    List<?> bookmarkItems = BookMarkEditActivity.loadBookmarkItems();

    // The select-all box stays usable only while at least one bookmark remains; with an empty list
    // it is disabled.
    if(bookmarkItems.size() > 0) {
      this.checkBox.setEnabled(true);
      this.imageView.setBackground(this.parentListener.bookMarkEditActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    } else {
      this.checkBox.setEnabled(false);
      this.imageView.setBackground(this.parentListener.bookMarkEditActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    }

    this.adapter.setItems(BookMarkEditActivity.loadBookmarkItems());
    this.adapter.notifyDataSetChanged();


        // The dialog was stored on the activity when the click listener created it; the null check
        // covers the case where that field is unset.
        if (this.parentListener.bookMarkEditActivity.confirmDialog != null) {
            this.parentListener.bookMarkEditActivity.confirmDialog.dismiss();
        }
  }
}
