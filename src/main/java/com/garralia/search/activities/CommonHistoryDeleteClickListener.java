/*
 * Stores the collected urls and the dialog on CommonHistoryActivity, where
 * CommonHistoryDeleteConfirmListener reads them back through this object's activity field once the
 * user confirms. The dialog is built on the activity's context field and titled with the
 * delete_common_history string.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.adapter.SwappedEditListAdapter;

import org.privateweb.browser_pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the url of each checked history entry and asks for confirmation before removing
 * them.
 */
final class CommonHistoryDeleteClickListener implements OnClickListener {
	final CommonHistoryActivity commonHistoryActivity;
	private final SwappedEditListAdapter adapter;
	private final ImageView imageView;
	private final CheckBox checkBox;

	CommonHistoryDeleteClickListener(
									 CommonHistoryActivity commonHistoryActivity,
									 SwappedEditListAdapter adapter, ImageView deleteButton,
									 CheckBox selectAll) {
		this.commonHistoryActivity = commonHistoryActivity;
		this.adapter = adapter;
        this.imageView = deleteButton;
        this.checkBox = selectAll;

	}

	@Override
	public final void onClick(View view) {
        List checkedState = this.adapter.getCheckedStates();
        // Replaced on every click so an earlier, cancelled selection does not carry over.
        this.commonHistoryActivity.selectedUrls = new ArrayList();

        for (int k = 0; k < checkedState.size(); k++) {

            // Checked flags and adapter rows share indices; with flags [false, true] only the item
            // at index 1 contributes its url.
            if (((Boolean) checkedState.get(k)).booleanValue()) {
                // The row's url (column 1) is passed to the record removal later on.
                this.commonHistoryActivity.selectedUrls.add(((String[]) this.adapter.getItem(k))[1]);
            }
        }

        // With nothing checked the method returns before any dialog is built, so confirmDialog
        // keeps its previous value.
        if(this.commonHistoryActivity.selectedUrls.size() == 0) {
            return;
        }

        this.commonHistoryActivity.confirmDialog = new ConfirmDeleteDialog(commonHistoryActivity.context, commonHistoryActivity.getResources().getString(R.string.delete_common_history), new CommonHistoryDeleteConfirmListener(this, imageView, checkBox, adapter));

        this.commonHistoryActivity.confirmDialog.show();


    }
}
