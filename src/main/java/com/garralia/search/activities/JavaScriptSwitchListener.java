package com.garralia.search.activities;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.garralia.search.util.DownloadHelper;

/**
 * Stores the switch state directly. The activity argument is accepted but not kept.
 */
final class JavaScriptSwitchListener implements
		OnCheckedChangeListener {

    /**
     * Nothing is kept here. Open tabs pick up the value through refreshWebSettings when the main
     * screen resumes.
     */
    JavaScriptSwitchListener(
									   BaseSettingsActivity baseSettingsActivity) {
    }

	@Override
	public final void onCheckedChanged(
			CompoundButton compoundButton, boolean checked) {
		// On means enabled; the value is passed through unchanged.
		DownloadHelper.setJavaScriptEnabled(checked);
	}
}
