/*
 * Click on the main address field closes the search panel if it is showing. It then makes the
 * field focusable again, by touch as well, so it can take focus.
 */
package com.garralia.search.activities;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
    private MainActivity activity;

    SearchBoxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MainActivity.searchPanel.getVisibility() == View.VISIBLE) {
            activity.hideSearchBar();
        }
        MainActivity.urlEdit.setFocusable(true);
        MainActivity.urlEdit.setFocusableInTouchMode(true);
    }
}
