package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.View.draglistview.AddBookmarkPopup;

final class AddBookmarkClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    AddBookmarkClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Makes a new add bookmark popup, shows it, and closes the menu.
     */
    public final void onClick(View v) {
        // A new popup is made on each click and replaces any earlier one kept on the activity.
        mainActivity.addBookmarkPopup = new AddBookmarkPopup(mainActivity);
        mainActivity.addBookmarkPopup.show();
        mainActivity.menuPopup.dismiss();
    }
}
