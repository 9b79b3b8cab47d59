package com.garralia.search.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ijoysoft.appwall.HistoryItem;

/**
 * Handles a tap on a search suggestion.
 */
final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    /**
     * Constructor, pass in activity instance
     *
     * @param mainActivity MainActivity instance
     */
    SuggestionItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Description: This method is the callback of onItemClick event of search suggestion list
     *
     * @param parent   The parent of the list
     * @param view     The view that is clicked
     * @param position The position of the clicked view
     * @param id       The id of the clicked view
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Popups are dismissed first, whichever branch runs afterwards.
        MainActivity.dismissPopups();
        // open corresponding website
        if (MainActivity.currentWebView != null) {
            // Position 0 opens the history view instead of a link, but only when a current web
            // view exists.
            if (position != 0) {
                MainActivity.currentWebView.loadUrl(activity.siteLinks[position][0]);
            } else {
                HistoryItem.show(activity);
            }
        } else {
            // With no current web view, any position, including 0, opens its link in a new tab.
            MainActivity.newTab(activity.siteLinks[position][0], true);
        }
    }
}
