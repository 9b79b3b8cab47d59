/*
 * Submits the main address field as a search on a keyboard submit action or an Enter key-down. It
 * hides the keyboard, records the text in the activity's recent searches, runs MainActivity.search
 * and drops focus. Returning true marks the event handled; false lets other handling continue.
 */
package com.garralia.search.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private MainActivity activity;
    SearchEditorActionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The Go, Search, Send, Next and Done actions all submit.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {
                    if (actionId != EditorInfo.IME_ACTION_SEND) {
                        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                            // A null event with none of the listed actions is left to the system
                            // by returning false.
                            if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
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
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MainActivity.urlEdit.getWindowToken(), 0);
        // The newest text goes in at index 0 even when it is empty or already present, so
        // duplicates can appear.
        activity.recentSearches.add(0, MainActivity.urlEdit.getText().toString());
        // The list is capped at five by dropping index 5 after each insert; with five entries,
        // adding a sixth removes the oldest.
        if (activity.recentSearches.size() > 5) {
            activity.recentSearches.remove(5);
        }
        String query = MainActivity.urlEdit.getText().toString();
        MainActivity.search(query);
        // With SearchFocusChangeListener on the field, losing focus here shows the search icon
        // again in place of the clear icon.
        MainActivity.urlEdit.clearFocus();
        return true;
    }
}
