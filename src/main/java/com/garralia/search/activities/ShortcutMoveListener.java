package com.garralia.search.activities;

import com.garralia.search.View.OnItemMoveListener;
import com.garralia.search.util.DownloadHelper;

/**
 * Moves a home page entry when the user drags it. The names, icons and paths lists are kept in
 * step with each other.
 */
final class ShortcutMoveListener implements OnItemMoveListener {

    /**
     * The activity argument is not kept, because every list used here is a static field of
     * MainActivity.
     */
    ShortcutMoveListener(MainActivity mainActivity) {
    }

    /**
     * Overriding this method to swap two entries in the list which reordered by the user
     *
     * @param oldPosition The old position of the entry
     * @param newPosition The new position of the entry
     */
    @Override
    public final void onItemMove(int oldPosition, int newPosition) {
        // All three lists are reloaded from storage before the move, so the swaps start from the
        // saved order.
        DownloadHelper.loadHomePageNames(MainActivity.titles);
        DownloadHelper.loadHomePageIcons(MainActivity.iconPaths);
        DownloadHelper.loadHomePagePaths(MainActivity.urls);
        // Swapping neighbours one at a time moves the entry and shifts the ones in between. For
        // example, moving from 1 to 3 turns [a,b,c,d] into [a,c,d,b].
        if (oldPosition < newPosition) {
            // Equal positions skip both loops, but the lists are still reloaded, saved and the
            // home page redrawn.
            for (int i = oldPosition; i < newPosition; ++i) {
                java.util.Collections.swap(MainActivity.titles, i, i + 1);
                java.util.Collections.swap(MainActivity.iconPaths, i, i + 1);
                java.util.Collections.swap(MainActivity.urls, i, i + 1);
            }
        } else if (oldPosition > newPosition) {
            // Moving toward the front swaps backwards, so moving from 3 to 1 turns [a,b,c,d] into
            // [a,d,b,c].
            for (int i = oldPosition; i > newPosition; --i) {
                java.util.Collections.swap(MainActivity.titles, i, i - 1);
                java.util.Collections.swap(MainActivity.iconPaths, i, i - 1);
                java.util.Collections.swap(MainActivity.urls, i, i - 1);
            }
        }
        // All three lists are saved in the same order they were loaded, then the home page is
        // redrawn.
        DownloadHelper.saveHomePageNames(MainActivity.titles);
        DownloadHelper.saveHomePageIcons(MainActivity.iconPaths);
        DownloadHelper.saveHomePagePaths(MainActivity.urls);
        // The redraw comes after all three saves so the home page shows the saved order.
        MainActivity.refreshHomePage();
    }
}
