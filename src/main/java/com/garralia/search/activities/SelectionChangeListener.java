package com.garralia.search.activities;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.search.callback.BarVisibilityListener;

import org.privateweb.browser_pro.R;

/**
 * Keeps the select-all box and the delete icon in step with the adapter's selection.
 */
final class SelectionChangeListener implements BarVisibilityListener {
    private final CheckBox checkBox;

    private final ImageView deleteView;

    private HistoryActivity activity;


    SelectionChangeListener(HistoryActivity activity, CheckBox checkBox, ImageView deleteView) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.deleteView = deleteView;
    }


    @Override
    public final void onBarVisibilityChanged(boolean allSelected, boolean visible) {
        // Only the checkbox follows allSelected; the icon depends solely on visible.
        checkBox.setChecked(allSelected);
        if (visible) {
            deleteView.setBackground(activity.getResources().getDrawable(R.drawable.title_bookmark_delete));
        } else {
            deleteView.setBackground(activity.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
    }
}
