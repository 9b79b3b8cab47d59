package com.garralia.search.activities;

import android.view.View;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.garralia.search.Dialog.AddHomepageDialog;
import com.ijoysoft.appwall.HistoryItem;

import org.privateweb.browser_pro.R;

/**
 * Handles taps in the home shortcut grid; the first slot and the slot after the last title are special.
 */
final class ShortcutItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    ShortcutItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The tab is marked current before branching, so even the special slots are recorded as
        // current.
        this.activity.setCurrentTab(position);
        // The slot after the last title adds a homepage; with 3 titles that is position 3.
        if (position == MainActivity.titles.size()) {
            // The dialog is kept on the activity, overwriting any earlier reference it held.
            this.activity.homepageDialog = new AddHomepageDialog(MainActivity.context, R.style.bottom_menu_dialog);
            this.activity.homepageDialog.show();
        } else if (position != 0) {
            // clickCount rises only for ordinary entries, never for position 0 or the add slot.
            MainActivity.clickCount++;
            // urls, titles and iconPaths share one index, so all three must keep the same length
            // and order for a position to match.
            MainActivity.currentWebView.loadUrl((String) MainActivity.urls.get(position));
            // Entries with the gift icon also open the gift page after loading their url.
            if (((String) MainActivity.iconPaths.get(position)).equals("file:///android_asset/gift2.png")) {
                String title = (String) MainActivity.titles.get(position);
                this.activity.showGiftPage(title, MainActivity.getSuggestionTitle((String) MainActivity.urls.get(position)), position);
            }
        } else {
            // Position 0 opens history and loads no url.
            HistoryItem.open(this.activity);
        }
    }
}
