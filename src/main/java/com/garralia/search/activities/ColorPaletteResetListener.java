package com.garralia.search.activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Turns the palette's delete mode on or off and redraws the grid.
 */
final class ColorPaletteResetListener implements OnClickListener {
	private ChangColorActivity changColorActivity;

	ColorPaletteResetListener(ChangColorActivity changColorActivity) {
		this.changColorActivity = changColorActivity;
	}

	@Override
	public final void onClick(View view) {
		this.changColorActivity.colorAdapter.toggleDeleteMode();
		this.changColorActivity.colorAdapter.notifyDataSetChanged();
	}
}
