/*
 * Menu click handler that toggles incognito mode through the flag in DownloadHelper. Turning it on
 * removes the adapters of both URL fields and restyles the menu item. Turning it off restores the
 * adapters through the activity and resets the icon. Each path shows a toast and closes the menu
 * popup.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

final class TracelessClickListener implements View.OnClickListener {

    private final ImageView imageView;
    private final TextView textView;
    private MainActivity mainActivity;

    TracelessClickListener(MainActivity mainActivity, ImageView imageView, TextView textView) {
        this.mainActivity = mainActivity;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final void onClick(View view) {
        // The cookie setting is applied before the flag changes, from isCookiesEnabled.
        MainActivity.cookieManager.setAcceptCookie(DownloadHelper.isCookiesEnabled());
        // The flag read here is the old value, so false means incognito is being switched on.
        if (!DownloadHelper.isIncognitoEnabled()) {
            DownloadHelper.setIncognitoEnabled(true);
            // With no adapter, the URL fields offer no suggestions while incognito is on.
            MainActivity.urlEdit.setAdapter(null);
            MainActivity.secondaryUrlEdit.setAdapter(null);
            DownloadHelper.applyNoTraceStyle(MainActivity.context, imageView, textView);
            Toast.makeText(mainActivity, MainActivity.context.getResources().getString(R.string.open_traceless), Toast.LENGTH_SHORT).show();
        } else {
            DownloadHelper.setIncognitoEnabled(false);
            mainActivity.restoreAdapters();
            imageView.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.no_trace_up));
            Toast.makeText(mainActivity, MainActivity.context.getResources().getString(R.string.close_traceless), Toast.LENGTH_SHORT).show();
        }
        mainActivity.menuPopup.dismiss();
    }
}
