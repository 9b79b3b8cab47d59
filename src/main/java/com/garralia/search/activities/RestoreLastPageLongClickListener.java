/*
 * Long press reopens the page saved under the "oldPage" preference in a new tab. It then clears
 * that preference, so the page is restored only once, and scrolls the tab strip after 100 ms.
 */
package com.garralia.search.activities;

import android.view.View;

final class RestoreLastPageLongClickListener implements View.OnLongClickListener {
    RestoreLastPageLongClickListener(MainActivity mainActivity) {
    }

    @Override
    public final boolean onLongClick(View view) {
        // An empty or missing value means there is nothing to restore; the press is still consumed
        // by returning true.
        if (MainActivity.preferences.getString("oldPage", "").length() > 0) {
            MainActivity.newTab(MainActivity.preferences.getString("oldPage", ""), true);
            MainActivity.preferencesEditor.putString("oldPage", "");
            MainActivity.preferencesEditor.commit();
            MainActivity.tabScrollView.postDelayed(new ScrollToRestoredTabRunnable(this), 100);
        }
        return true;
    }
}
