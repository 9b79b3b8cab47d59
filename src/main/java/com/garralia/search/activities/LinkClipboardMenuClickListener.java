package com.garralia.search.activities;

import com.garralia.search.util.DeviceInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

/**
 * Link menu that opens in a new tab, opens in the current tab, or copies the link.
 */
final class LinkClipboardMenuClickListener implements DialogInterface.OnClickListener {
    private final WebView.HitTestResult hitTestResult;


    LinkClipboardMenuClickListener(WebView.HitTestResult hitTestResult) {
        this.hitTestResult = hitTestResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Open in a new tab but keep the current tab in front.
                int index = MainActivity.currentTab;
                MainActivity.newTab(hitTestResult.getExtra(), false);
                MainActivity.currentTab = index;
                MainActivity.currentWebView = MainActivity.webViews[index];
                MainActivity.currentTabView = MainActivity.tabViews[index];
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                MainActivity.currentWebView.loadUrl(hitTestResult.getExtra());
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                // Before API 11 only the older text clipboard exists; later levels use ClipData.
                if (DeviceInfo.sdkVersion < 11) {
                    android.text.ClipboardManager cm = (android.text.ClipboardManager) MainActivity.context.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    cm.setText(hitTestResult.getExtra());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) MainActivity.context.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("label", hitTestResult.getExtra());
                    clipboard.setPrimaryClip(clip);
                }
        }
    }
}
