/*
 * Searches a clicked suggestion. It takes the text of the row's url view and puts it in the main
 * address field, then records it in recent searches. It searches it, resets the field's side
 * padding and hides the keyboard.
 */
package com.garralia.search.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import org.privateweb.browser_pro.R;

final class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    SearchSuggestionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        try {
            // The tapped row must contain R.id.url; without it findViewById yields null and
            // getText throws the NullPointerException caught below.
            String url = ((TextView) itemView.findViewById(R.id.url)).getText().toString();
            MainActivity.urlEdit.setText(url);
            // Read back from the field after setText, so it equals the url; the same newest-first,
            // at most five rule as the editor action listener applies.
            this.activity.recentSearches.add(0, MainActivity.urlEdit.getText().toString());
            if (this.activity.recentSearches.size() > 5) {
                this.activity.recentSearches.remove(5);
            }
            MainActivity.search(url);
            MainActivity.urlEdit.setPadding(MainActivity.suggestionPadding, 0, MainActivity.suggestionPadding, 0);
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MainActivity.urlEdit.getWindowToken(), 0);
        } catch (NullPointerException e) {
            // Any NullPointerException ends the block early, so later steps such as hiding the
            // keyboard are skipped and only a log line remains.
            Log.e("Browser Error: ", "NullPointerException on item click");
        }
    }
}
