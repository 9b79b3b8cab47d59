/*
 * Touch handler that closes the menu popup when a touch lands outside the touched view.
 */
package com.garralia.search.activities;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {

    private MainActivity mainActivity;

    DismissOnTouchListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Event coordinates are relative to v, so x = -5, or y equal to getHeight(), counts as outside
     * and closes the popup.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        // A touch on a row is left to the row's click.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getX() < 0 || event.getY() < 0
                || event.getX() >= v.getWidth() || event.getY() >= v.getHeight()) {
            mainActivity.menuPopup.dismiss();
        }
        // False is returned even after dismissing, so the event is never consumed and normal view
        // handling still runs.
        return false;
    }
}
