/*
 * Swaps two shared icons on focus changes. Gaining focus hides the search icon and shows the clear
 * icon, and losing it does the reverse, so afterwards exactly one of them is visible.
 */
package com.garralia.search.activities;

import android.view.View;

final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    SearchFocusChangeListener(MainActivity mainActivity) {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.clearIcon.setVisibility(View.VISIBLE);
            // The return keeps the lose-focus lines from undoing the swap.
            return;
        }
        MainActivity.searchIcon.setVisibility(View.VISIBLE);
        MainActivity.clearIcon.setVisibility(View.GONE);
    }
}
