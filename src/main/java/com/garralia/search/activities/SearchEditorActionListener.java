package com.garralia.search.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Runs a search from the main field when the keyboard action button is pressed, and records it.
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private MainActivity activity;
    SearchEditorActionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The ids 2 to 6 are EditorInfo's Go, Search, Send, Next and Done actions; all of them
        // submit.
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
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(MainActivity.urlEdit.getWindowToken(), 0);
        // Newest search goes first; dropping index 5 keeps at most five. For example, six entries
        // after the add lose the oldest.
        activity.recentSearches.add(0, MainActivity.urlEdit.getText().toString());
        if (activity.recentSearches.size() > 5) {
            activity.recentSearches.remove(5);
        }
        String query = MainActivity.urlEdit.getText().toString();
        Context context = MainActivity.context;
        MainActivity.search(query);
        // Clearing focus makes the focus listener swap the clear icon back to the search icon.
        MainActivity.urlEdit.clearFocus();
        return true;
    }
}
