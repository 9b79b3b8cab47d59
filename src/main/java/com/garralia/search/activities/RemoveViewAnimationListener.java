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
     * @param pos          The position to remove
     */
    RemoveViewAnimationListener(MainActivity mainActivity, int pos) {
        activity = mainActivity;
        position = pos;
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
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
            MainActivity.tabCountView.setText(new StringBuilder(String.valueOf(MainActivity.tabIds.size())).toString());
            MainActivity.tabCountMenuView.setText(new StringBuilder(String.valueOf(MainActivity.tabIds.size())).toString());
        }
    }
}
