package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.adapter.SwappedEditListAdapter;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

/**
 * Resets the visit count of each collected url to 1, which takes it off the frequently visited list
 * while its history row stays, then reloads the list and resets the select-all box and delete icon.
 */
final class CommonHistoryDeleteConfirmListener implements OnClickListener {
  private CommonHistoryDeleteClickListener parentListener;
  private final ImageView imageView;
  private final CheckBox checkBox;
  private final SwappedEditListAdapter adapter;

  CommonHistoryDeleteConfirmListener(CommonHistoryDeleteClickListener parentListener, ImageView imageView, CheckBox checkBox, SwappedEditListAdapter adapter) {
    this.parentListener = parentListener;
    this.imageView = imageView;
    this.checkBox = checkBox;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // Each entry is a url gathered by the parent click listener.
    for (String url: (List<String>) parentListener.commonHistoryActivity.selectedUrls) {
      DownloadHelper.resetVisitCount(parentListener.commonHistoryActivity.context, url);
    }
    this.imageView.setBackground(this.parentListener.commonHistoryActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    // Cleared because the selection no longer exists after the delete.
    this.checkBox.setChecked(false);

    // Reloaded after removal; the check box is enabled only if entries remain.
    List<?> historyItems = this.parentListener.commonHistoryActivity.getHistoryItems();

    if(historyItems.size() > 0) {
      this.checkBox.setEnabled(true);
      this.imageView.setBackground(this.parentListener.commonHistoryActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    } else {
      this.checkBox.setEnabled(false);
      this.imageView.setBackground(this.parentListener.commonHistoryActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    }

    // The adapter gets a fresh load so its rows match the remaining records.
    this.adapter.setItems(this.parentListener.commonHistoryActivity.getHistoryItems());
    this.adapter.notifyDataSetChanged();


    // Null check added because the dialog is created only in the parent listener.
    if (this.parentListener.commonHistoryActivity.confirmDialog != null) {
      this.parentListener.commonHistoryActivity.confirmDialog.dismiss();
    }
  }
}
