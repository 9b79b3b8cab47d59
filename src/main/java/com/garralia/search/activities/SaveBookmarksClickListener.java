package com.garralia.search.activities;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Saves an edited bookmark title, writes both bookmark files, then reloads the arrays from them.
 */
final class SaveBookmarksClickListener implements DialogInterface.OnClickListener {
    private final EditText editText;


    SaveBookmarksClickListener(EditText editText1) {
        editText = editText1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int count = 0;

        // Store the edited title, write both lists to disk, then reload them.
        MainActivity.bookmarkTitles[MainActivity.editedBookmarkIndex] = editText.getText().toString();
        File bookmarksFile = new File(MainActivity.context.getFilesDir(), "bookmarks");
        File bookUrlFile = new File(MainActivity.context.getFilesDir(), "bookurl");


        try {
            BufferedWriter bookmarkWriter = new BufferedWriter(new FileWriter(bookmarksFile));
            BufferedWriter urlWriter = new BufferedWriter(new FileWriter(bookUrlFile));
            int j = 0;

            // Stops at the first null URL or after all 100 slots. A title must be non-null wherever
            // its URL is.
            while (j < 100 && MainActivity.bookmarkUrls[j] != null) {
                bookmarkWriter.write(MainActivity.bookmarkTitles[j]);
                urlWriter.write(MainActivity.bookmarkUrls[j]);
                bookmarkWriter.newLine();
                urlWriter.newLine();
                j++;
            }

            // A write failure is ignored, and the reload still runs on whatever the files hold.
            bookmarkWriter.close();
            urlWriter.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }


        int i;

        // Both arrays are cleared up to 100 slots, so they must hold at least 100 entries.
        for (i = 0; i < 100; i++) {
            MainActivity.bookmarkUrls[i] = null;
            MainActivity.bookmarkTitles[i] = null;
        }

        try {
            BufferedReader bookmarkReader = new BufferedReader(new FileReader(bookmarksFile));
            BufferedReader urlReader = new BufferedReader(new FileReader(bookUrlFile));
            String bookmark;

            // Titles and URLs are paired line by line; reading stops when either file runs out or
            // at 100 entries.
            while ((bookmark = bookmarkReader.readLine()) != null) {
                String urlLine = urlReader.readLine();

                if (urlLine == null || count >= 100)
                    break;

                MainActivity.bookmarkUrls[count] = urlLine;
                MainActivity.bookmarkTitles[count] = bookmark;
                count++;
            }

            bookmarkReader.close();
            urlReader.close();
        } catch (IOException e) {
        }

    }
}
