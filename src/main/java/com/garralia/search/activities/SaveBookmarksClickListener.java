/*
 * Saves a renamed bookmark by writing the text field's value over the title at
 * MainActivity.editedBookmarkIndex.
 */
package com.garralia.search.activities;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveBookmarksClickListener implements DialogInterface.OnClickListener {
    private final EditText editText;


    SaveBookmarksClickListener(EditText editText) {
        this.editText = editText;
    }

    /**
     * Every button routed here saves, because which is never checked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Store the edited title, write both lists to disk, then reload them.
        MainActivity.bookmarkTitles[MainActivity.editedBookmarkIndex] = editText.getText().toString();
        MainActivity.saveBookmarks();
        MainActivity.loadBookmarks(MainActivity.context);
    }
}
