package com.garralia.search.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes long presses on to the activity with the element saved in longPressTarget.
 */
final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {

    private MainActivity mainActivity;

    private LongPressGestureListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The byte argument is unused; it only selects this constructor.
     */
    LongPressGestureListener(MainActivity mainActivity, byte b) {
        this(mainActivity);
    }

    public final void onLongPress(MotionEvent motionEvent) {
        mainActivity.handleLongPress(MainActivity.currentWebView);
        super.onLongPress(motionEvent);
    }
}
