package com.garralia.search.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs a search from the main address field when Enter is pressed.
 */
final class SearchKeyListener implements View.OnKeyListener {
    private MainActivity activity;
    SearchKeyListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            // Every other key returns false so normal typing still reaches the field.
            case KeyEvent.KEYCODE_ENTER:
                // One press is one search: the key-up of Enter only ends it.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MainActivity.urlEdit.getWindowToken(), 0);
                String query = MainActivity.urlEdit.getText().toString();
                // Unlike the editor action path, this search is not added to recentSearches and
                // focus is kept.
                MainActivity.search(query);
                return true;
            default:
                return false;
        }
    }
}
