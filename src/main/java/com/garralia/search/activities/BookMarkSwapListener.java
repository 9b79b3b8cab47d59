/*
 * Persists a drag reorder of bookmarks: when rows i and j swap, the url and title at both indices
 * go to MainActivity.swapBookmarks.
 */
package com.garralia.search.activities;

import com.garralia.search.View.OnItemSwapListener;

final class BookMarkSwapListener
		implements OnItemSwapListener {

    BookMarkSwapListener(
            BookMarkEditActivity bookMarkEditActivity) {
    }

    @Override
    public final void onItemSwap(int i, int j) {
        MainActivity.swapBookmarks(MainActivity.bookmarkUrls[i], MainActivity.bookmarkTitles[i], MainActivity.bookmarkUrls[j], MainActivity.bookmarkTitles[j]);
    }
}
