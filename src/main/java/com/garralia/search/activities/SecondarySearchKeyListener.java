package com.garralia.search.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Same Enter handling as SearchKeyListener, but for the secondary address field.
 */
final class SecondarySearchKeyListener implements View.OnKeyListener {
    private MainActivity activity;
    SecondarySearchKeyListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            // Any other key returns false so it is processed normally.
            case KeyEvent.KEYCODE_ENTER:
                // One press is one search: the key-up of Enter only ends it.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MainActivity.secondaryUrlEdit.getWindowToken(), 0);
                String query = MainActivity.secondaryUrlEdit.getText().toString();
                // This search is not recorded in recentSearches.
                MainActivity.search(query);
                return true;
            default:
                return false;
        }
    }
}
