/*
 * Submits the secondary address field the way the main editor action listener submits the main
 * one. It hides the keyboard, adds the text to the activity's recent searches, searches and clears
 * focus. Both listeners write to the same recentSearches list, so searches from either field share
 * the cap of five.
 */
package com.garralia.search.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SecondarySearchEditorActionListener implements TextView.OnEditorActionListener {
    private MainActivity activity;
    SecondarySearchEditorActionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The Go, Search, Send, Next and Done actions all trigger the search.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {
                    if (actionId != EditorInfo.IME_ACTION_SEND) {
                        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                            // With none of the listed actions and no Enter key event, false leaves
                            // the event to the system.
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
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MainActivity.secondaryUrlEdit.getWindowToken(), 0);
        // Inserted at index 0 without a duplicate or empty check, so repeated or blank searches
        // are also kept.
        activity.recentSearches.add(0, MainActivity.secondaryUrlEdit.getText().toString());
        // Trims back to five by removing index 5; a sixth entry pushes out the oldest one.
        if (activity.recentSearches.size() > 5) {
            activity.recentSearches.remove(5);
        }
        String query = MainActivity.secondaryUrlEdit.getText().toString();
        MainActivity.search(query);
        // Dropping focus here lets a focus listener on this field restore the search icon.
        MainActivity.secondaryUrlEdit.clearFocus();
        return true;
    }
}
