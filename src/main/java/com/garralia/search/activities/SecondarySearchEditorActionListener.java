package com.garralia.search.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Editor action handler for the secondary field; it mirrors SearchEditorActionListener for that
 * field.
 */
final class SecondarySearchEditorActionListener implements TextView.OnEditorActionListener {
    private MainActivity activity;
    SecondarySearchEditorActionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Action ids 2 to 6 (Go, Search, Send, Next, Done) all trigger the search.
        if (actionId != 2) {
            if (actionId != 6) {
                if (actionId != 5) {
                    if (actionId != 4) {
                        if (actionId != 3) {
                            if (keyEvent == null || keyEvent.getKeyCode() != 66) {
                                return false;
                            }
                            // One press is one search: the key-up of Enter only ends it.
                            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(MainActivity.secondaryUrlEdit.getWindowToken(), 0);
        // recentSearches is shared with the main field and capped at five entries, newest first.
        activity.recentSearches.add(0, MainActivity.secondaryUrlEdit.getText().toString());
        if (activity.recentSearches.size() > 5) {
            activity.recentSearches.remove(5);
        }
        String query = MainActivity.secondaryUrlEdit.getText().toString();
        Context context = MainActivity.context;
        MainActivity.search(query);
        // Dropping focus lets SecondarySearchFocusChangeListener restore the search icon.
        MainActivity.secondaryUrlEdit.clearFocus();
        return true;
    }
}
