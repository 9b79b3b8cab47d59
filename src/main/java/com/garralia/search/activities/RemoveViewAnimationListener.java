package com.garralia.search.activities;

import com.garralia.search.util.DeviceInfo;
import android.view.animation.Animation;

/**
 * Once the tab close animation ends, this removes the tab at the given index and frees its web
 * view.
 */
final class RemoveViewAnimationListener implements Animation.AnimationListener {
    private MainActivity activity;
    private final int position;

    /**
     * Constructor
     *
     * @param mainActivity MainActivity instance
     * @param position     The position to remove
     */
    RemoveViewAnimationListener(MainActivity mainActivity, int position) {
        activity = mainActivity;
        this.position = position;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Overriding this method to remove the tab when the remove animation is finished
     *
     * @param animation The finished animation
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // remove the tab view and its web view
        MainActivity.tabStripLayout.post(new RemoveViewRunnable(this, position));
        MainActivity.removeTabRecord(position);
        // The null check means a slot that has already been freed is skipped. In that case the
        // counters are not updated either.
        if (MainActivity.webViews[position] != null) {
            // WebView.onPause is only called when the SDK version is above 11.
            if (DeviceInfo.sdkVersion > 11) {
                MainActivity.webViews[position].onPause();
            }
            if (MainActivity.webViews[position].isShown()) MainActivity.webViewContainer.removeView(MainActivity.webViews[position]);
            MainActivity.webViews[position].removeAllViews();
            // Clearing the slot marks this tab index as free.
            MainActivity.webViews[position] = null;
            // update tab counters
            MainActivity.tabCountView.setText(String.valueOf(MainActivity.tabIds.size()));
            MainActivity.tabCountMenuView.setText(String.valueOf(MainActivity.tabIds.size()));
        }
    }
}
