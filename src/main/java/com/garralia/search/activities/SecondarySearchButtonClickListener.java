/*
 * Search button for the secondary field: passes its text straight to MainActivity.search, without
 * recording it in recent searches or hiding the keyboard.
 */
package com.garralia.search.activities;

import android.view.View;

final class SecondarySearchButtonClickListener implements View.OnClickListener {
    SecondarySearchButtonClickListener(MainActivity mainActivity) {
    }

    @Override
    public final void onClick(View view) {
        String query = MainActivity.secondaryUrlEdit.getText().toString();
        MainActivity.search(query);
    }
}
