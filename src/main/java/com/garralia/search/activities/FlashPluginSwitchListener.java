/*
 * Handles the settings switch for the flash plugin. Turning it on stores 1 through
 * DownloadHelper.setFlash, then checks whether the player package is installed and either reverts
 * the switch or warns about the Android version. Turning it off stores 0.
 */
package com.garralia.search.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.garralia.search.util.DeviceInfo;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

final class FlashPluginSwitchListener implements
		OnCheckedChangeListener {
	private BaseSettingsActivity baseSettingsActivity;

	FlashPluginSwitchListener(
									  BaseSettingsActivity baseSettingsActivity) {
		this.baseSettingsActivity = baseSettingsActivity;
	}

	@Override
	public final void onCheckedChanged(
			CompoundButton compoundButton, boolean checked) {
		if (checked) {
            // The setting is stored as 1 before the package check; the check below resets it to 0
            // if it fails.
            DownloadHelper.setFlash(1);

            boolean installed = false;
            try {
                PackageManager packageManager = this.baseSettingsActivity.getPackageManager();
                final String flashplayerPackageName = "com.adobe.flashplayer";
                // A missing package throws NameNotFoundException, which leaves installed false.
                ApplicationInfo info = packageManager.getApplicationInfo(flashplayerPackageName, 0);
                installed = info != null;
            } catch (PackageManager.NameNotFoundException ex) {}


			// Not installed: an alert is shown, the switch is unchecked and the stored value goes
			// back to 0. Unchecking the button fires this listener again with false, which stores
			// 0 once more.
			if((!installed)&& (checked)) {
                DownloadHelper.showAlert(baseSettingsActivity,baseSettingsActivity.getResources().getString(R.string.set_warning),baseSettingsActivity.getResources().getString(R.string.set_dialog_adobe_not_installed));
                compoundButton.setChecked(false);
                DownloadHelper.setFlash(0);
			}
			else if((checked) && (DeviceInfo.sdkVersion > 17)) {
                DownloadHelper.showAlert(baseSettingsActivity,baseSettingsActivity.getResources().getString(R.string.set_warning),baseSettingsActivity.getResources().getString(R.string.set_dialog_adobe_unsupported));
			}

		} else {
            DownloadHelper.setFlash(0);
        }
	}
}
