/*
 * Menu click handler that toggles automatic image loading in every open web view, using the
 * picture flag in DownloadHelper. Each non-null view gets the opposite of the current flag and the
 * menu icon is updated. Then the flag flips, a toast is shown and the popup closes.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

final class ToggleImagesClickListener implements View.OnClickListener {

    private final ImageView imageView;
    private final TextView textView;
    private MainActivity mainActivity;

    ToggleImagesClickListener(MainActivity mainActivity, ImageView imageView, TextView textView) {
        this.mainActivity = mainActivity;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final void onClick(View v) {
        for (IjoysoftWebView web : MainActivity.webViews) {
            if (web != null) {
                // The flag is read before it flips, so true here means images are being turned
                // off. The icon is restyled once per non-null view, and not at all if every entry
                // is null.
                if (DownloadHelper.isPicEnabled()) {
                    web.settings.setLoadsImagesAutomatically(false);
                    DownloadHelper.applyNoPicStyle(MainActivity.context, imageView, textView);
                } else {
                    web.settings.setLoadsImagesAutomatically(true);
                    imageView.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.no_pic_up));
                }
            }
        }
        DownloadHelper.setPicEnabled(!DownloadHelper.isPicEnabled());
        // This reads the flag after it has flipped, so true means images were just turned back on.
        if (DownloadHelper.isPicEnabled()) {
            Toast.makeText(mainActivity, MainActivity.context.getResources().getString(R.string.close_on_images), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mainActivity, MainActivity.context.getResources().getString(R.string.open_on_images), Toast.LENGTH_SHORT).show();
        }
        mainActivity.menuPopup.dismiss();
    }
}
