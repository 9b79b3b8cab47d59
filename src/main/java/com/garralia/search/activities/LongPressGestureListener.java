/*
 * Gesture listener that passes each long press to MainActivity.handleLongPress with the current
 * web view, then runs the default SimpleOnGestureListener handling.
 */
package com.garralia.search.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {

    private MainActivity mainActivity;

    LongPressGestureListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onLongPress(MotionEvent motionEvent) {
        mainActivity.handleLongPress(MainActivity.currentWebView);
        super.onLongPress(motionEvent);
    }
}
