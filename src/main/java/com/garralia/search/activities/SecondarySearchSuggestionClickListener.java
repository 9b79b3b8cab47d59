/*
 * Searches a clicked suggestion through the secondary address field. It copies the row's url text
 * into that field, records it in the shared recent searches with the cap of five, and searches it.
 * It then resets the field's side padding and hides the keyboard.
 */
package com.garralia.search.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import org.privateweb.browser_pro.R;

final class SecondarySearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    SecondarySearchSuggestionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        try {
            // A row without R.id.url makes findViewById return null and getText throw, which the
            // catch below handles.
            String url = ((TextView) itemView.findViewById(R.id.url)).getText().toString();
            MainActivity.secondaryUrlEdit.setText(url);
            // Recorded after setText, so the stored entry is the url just shown in the field.
            this.activity.recentSearches.add(0, MainActivity.secondaryUrlEdit.getText().toString());
            if (this.activity.recentSearches.size() > 5) {
                this.activity.recentSearches.remove(5);
            }
            MainActivity.search(url);
            MainActivity.secondaryUrlEdit.setPadding(MainActivity.suggestionPadding, 0, MainActivity.suggestionPadding, 0);
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MainActivity.secondaryUrlEdit.getWindowToken(), 0);
        } catch (NullPointerException e) {
            // Any NullPointerException skips the remaining steps, such as the search or hiding the
            // keyboard, depending on where it was thrown; only a log entry is left.
            Log.e("Browser Error: ", "NullPointerException on item click");
        }
    }
}
