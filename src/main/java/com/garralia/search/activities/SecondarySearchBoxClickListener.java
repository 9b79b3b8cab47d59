/*
 * Same as the main address field click handler, but for the secondary field: the search panel
 * check and hideSearchBar call are shared, and the secondary field becomes focusable.
 */
package com.garralia.search.activities;

import android.view.View;

final class SecondarySearchBoxClickListener implements View.OnClickListener {
    private MainActivity activity;

    SecondarySearchBoxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MainActivity.searchPanel.getVisibility() == View.VISIBLE) {
            activity.hideSearchBar();
        }
        MainActivity.secondaryUrlEdit.setFocusable(true);
        MainActivity.secondaryUrlEdit.setFocusableInTouchMode(true);
    }
}
