package com.garralia.search.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.garralia.search.View.draglistview.DragListAdapter;

import org.privateweb.browser_pro.R;

/**
 * A tap on a bookmark row asks for its new name; SaveBookmarksClickListener stores it, and the
 * list shows it once the dialog closes.
 */
final class BookMarkRenameClickListener implements AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {

    private final BookMarkEditActivity activity;
    private final DragListAdapter adapter;

    BookMarkRenameClickListener(BookMarkEditActivity activity, DragListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows follow the stored order, so the row's position is the bookmark's index.
        MainActivity.editedBookmarkIndex = position;
        EditText name = new EditText(activity);
        // One line: the files pair title and URL line by line.
        name.setSingleLine();
        name.setText(MainActivity.bookmarkTitles[position]);
        // OK saves the name and cancel only closes. Either way, onDismiss reloads the rows.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.rename_bookmark).setView(name)
                .setPositiveButton(android.R.string.ok, new SaveBookmarksClickListener(name))
                .setNegativeButton(android.R.string.cancel, null).create();
        // The dismiss listener covers OK, cancel, back and outside taps alike.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Rows are reloaded from the stored bookmarks rather than patched, so the list shows what
        // was saved.
        adapter.setItems(BookMarkEditActivity.loadBookmarkItems());
        adapter.notifyDataSetChanged();
    }
}
