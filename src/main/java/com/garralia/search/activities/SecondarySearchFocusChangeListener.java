/*
 * Drives the same two shared icons as the main field's focus listener. Whichever field gained or
 * lost focus last decides which icon is visible.
 */
package com.garralia.search.activities;

import android.view.View;

final class SecondarySearchFocusChangeListener implements View.OnFocusChangeListener {
    SecondarySearchFocusChangeListener(MainActivity mainActivity) {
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
