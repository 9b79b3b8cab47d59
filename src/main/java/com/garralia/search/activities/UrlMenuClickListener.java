/*
 * Handles a URL dialog. Neutral opens the URL in a new tab passing true, positive does the same
 * passing false, and negative loads it into the web view at index. Unlike the link menus, it
 * leaves the current-tab fields as newTab set them.
 */
package com.garralia.search.activities;

import android.content.DialogInterface;

final class UrlMenuClickListener implements DialogInterface.OnClickListener {
    private final String url;

    private final int index;


    UrlMenuClickListener(String url, int index) {
        this.url = url;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                MainActivity.newTab(url, true);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // index must be a valid slot in MainActivity.webViews, or the array access throws.
                MainActivity.webViews[index].loadUrl(url);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                MainActivity.newTab(url, false);
                break;

        }
    }
}
