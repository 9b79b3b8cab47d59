/*
 * Reloads shortcut titles, icon paths and URLs from storage into MainActivity's lists. It hands
 * them to the shortcut adapter and attaches it to the grid again, so the home page shows the
 * stored shortcuts.
 */
package com.garralia.search.activities;

import com.garralia.search.util.DownloadHelper;

final class RefreshListRunnable implements Runnable {

    RefreshListRunnable() {
    }

    public final void run() {
        DownloadHelper.loadHomePageNames(MainActivity.titles);
        DownloadHelper.loadHomePageIcons(MainActivity.iconPaths);
        DownloadHelper.loadHomePagePaths(MainActivity.urls);
        MainActivity.shortcutAdapter.setData(MainActivity.titles, MainActivity.iconPaths, MainActivity.urls);
        MainActivity.shortcutGridView.setAdapter(MainActivity.shortcutAdapter);
        MainActivity.shortcutAdapter.notifyDataSetChanged();
    }
}
