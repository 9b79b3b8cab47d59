/*
 * Applies a color choice from the palette grid. The clicked position is passed as the style to
 * DownloadHelper, the title layout's background is reapplied, and the adapter is told which cell
 * to highlight and then redrawn.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.garralia.search.util.DownloadHelper;

final class ColorItemClickListener implements
		OnItemClickListener {
    private ChangColorActivity changColorActivity;

    ColorItemClickListener(ChangColorActivity changColorActivity) {
        this.changColorActivity = changColorActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadHelper.setStyle(position);
        DownloadHelper.setViewWhiteBackground(this.changColorActivity.titleLayout);
        this.changColorActivity.colorAdapter.setSelectedIndex(position);
        this.changColorActivity.colorAdapter.notifyDataSetChanged();
    }
}
