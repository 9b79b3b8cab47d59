package com.garralia.search.activities;

import android.view.View;

import org.privateweb.browser_pro.R;

/**
 * A tab in the strip: a tap makes it current, its close button closes it.
 */
final class TabStripClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; the tab body and its close button share this slot.
     */
    private final int slot;

    TabStripClickListener(int slot) {
        this.slot = slot;
    }

    @Override
    public final void onClick(View view) {
        // Only the close button's id closes the tab; a click on any other view switches to it.
        if (view.getId() == R.id.tab_close) {
            MainActivity.context.closeTab(slot);
        } else {
            MainActivity.switchTab(slot, true);
        }
    }
}
