/*
 * Clears the palette's selected cell when the reset control is clicked. notifyDataSetChanged then
 * redraws the grid so the cleared highlight shows.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

final class ColorPaletteResetListener implements OnClickListener {
	private ChangColorActivity changColorActivity;

	ColorPaletteResetListener(ChangColorActivity changColorActivity) {
		this.changColorActivity = changColorActivity;
	}

	@Override
	public final void onClick(View view) {
		this.changColorActivity.colorAdapter.resetSelection();
		this.changColorActivity.colorAdapter.notifyDataSetChanged();
	}
}
