package com.garralia.search.activities;

/**
 * Writes the non-null tab URLs to preferences as a single string.
 */
final class SaveTabsRunnable implements Runnable {

    SaveTabsRunnable(MainActivity mainActivity) {
    }

    @Override
    public final void run() {
        // save tab URLs to preferences
        String memory = "";
        // Empty slots are skipped, and each URL is followed by the separator, including the last
        // one.
        for (int i = 0; i < MainActivity.MAX_TABS; ++i)
            if (MainActivity.tabUrls[i][0] != null) {
                memory += MainActivity.tabUrls[i][0] + MainActivity.SESSION_SEPARATOR;
            }
        MainActivity.preferencesEditor.putString("memory", memory);
        // commit writes synchronously, so the caller waits until the save is done.
        MainActivity.preferencesEditor.commit();
    }
}
