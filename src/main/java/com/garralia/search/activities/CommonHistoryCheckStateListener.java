/*
 * Mirrors the frequently visited list's check state onto its select-all box and delete icon, the
 * same way the bookmark editor does: allChecked sets the box and anyChecked picks the icon
 * drawable.
 */
package com.garralia.search.activities;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.callback.CheckStateListener;

import org.privateweb.browser_pro.R;

final class CommonHistoryCheckStateListener implements
		CheckStateListener {
	private CommonHistoryActivity commonHistoryActivity;
	private final CheckBox checkBox;
	private final ImageView imageView;

	CommonHistoryCheckStateListener(
											CommonHistoryActivity commonHistoryActivity, CheckBox selectAll,
											ImageView deleteButton) {
		this.commonHistoryActivity = commonHistoryActivity;
		this.checkBox = selectAll;
		this.imageView = deleteButton;
	}

	@Override
	public final void onCheckStateChanged(boolean allChecked, boolean anyChecked) {
        this.checkBox.setChecked(allChecked);
        // Any checked row shows title_bookmark_delete; none checked shows
        // title_bookmark_delete_enable, loaded through the activity's resources.
        if(anyChecked) {
            this.imageView.setBackground(this.commonHistoryActivity.getResources().getDrawable(R.drawable.title_bookmark_delete));
        } else {
            this.imageView.setBackground(this.commonHistoryActivity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
    }
}
