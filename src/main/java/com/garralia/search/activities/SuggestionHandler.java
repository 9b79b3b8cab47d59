/*
 * On message 1, unless incognito is enabled, binds the given list of title/url maps to both
 * address fields through one SimpleAdapter with the autocomplete row layout; other messages are
 * ignored.
 */
package com.garralia.search.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

final class SuggestionHandler extends Handler {
    private final List items;

    SuggestionHandler(MainActivity mainActivity, List list) {
        this.items = list;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // In incognito mode the fields keep whatever adapter they had; nothing is cleared.
                if (!DownloadHelper.isIncognitoEnabled()) {
                    // The "title" and "url" keys of each map fill R.id.title and R.id.url in that
                    // order, the same keys HistoryLoaderRunnable writes.
                    SimpleAdapter suggestionAdapter = new SimpleAdapter(MainActivity.context, this.items, R.layout.autocomplete, new String[]{"title", "url"}, new int[]{R.id.title, R.id.url});
                    MainActivity.urlEdit.setAdapter(suggestionAdapter);
                    // Both fields share one adapter, so they draw suggestions from the same list.
                    MainActivity.secondaryUrlEdit.setAdapter(suggestionAdapter);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
