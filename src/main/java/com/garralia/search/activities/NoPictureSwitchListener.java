package com.garralia.search.activities;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.garralia.search.util.DownloadHelper;

/**
 * The switch is inverted: on turns pictures off, and off turns them on.
 */
final class NoPictureSwitchListener implements
		OnCheckedChangeListener {

    /**
     * The activity argument is accepted but never stored, so this listener holds no reference to
     * the activity and keeps no state of its own.
     */
    NoPictureSwitchListener(
											  BaseSettingsActivity baseSettingsActivity) {
    }

	@Override
	public final void onCheckedChanged(
			CompoundButton compoundButton, boolean checked) {
		// Negated so that a checked switch stores pictures as disabled.
		DownloadHelper.setPicEnabled(!checked);
        // Applied at once so that open pages pick up the new picture setting.
        MainActivity.refreshWebSettings();
	}
}
