package com.garralia.search.activities;

import com.garralia.search.util.DeviceInfo;
import android.view.animation.Animation;

/**
 * Same as RemoveViewAnimationListener, but it can also close the tabs dialog after the tab is
 * removed.
 */
final class RemoveTabAnimationListener implements Animation.AnimationListener {
    private MainActivity activity;
    private final int position;
    private final boolean dismissDialog;

    /**
     * Constructor
     *
     * @param mainActivity  MainActivity instance
     * @param position      The position to remove
     * @param dismissDialog Should dismiss the tabs dialog
     */
    RemoveTabAnimationListener(MainActivity mainActivity, int position, boolean dismissDialog) {
        activity = mainActivity;
        this.position = position;
        this.dismissDialog = dismissDialog;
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
        MainActivity.tabStripLayout.post(new RemoveTabViewRunnable(this, position));
        MainActivity.removeTabRecord(position);
        // A null slot is skipped, and then the counters are not updated.
        if (MainActivity.webViews[position] != null) {
            if (DeviceInfo.sdkVersion > 11) {
                MainActivity.webViews[position].onPause();
            }
            if (MainActivity.webViews[position].isShown()) MainActivity.webViewContainer.removeView(MainActivity.webViews[position]);
            MainActivity.webViews[position].removeAllViews();
            MainActivity.webViews[position] = null;
            // update tab counters
            MainActivity.tabCountView.setText(String.valueOf(MainActivity.tabIds.size()));
            MainActivity.tabCountMenuView.setText(String.valueOf(MainActivity.tabIds.size()));
        }
        // close the tabs dialog if requested
        if (dismissDialog) {
            activity.tabsPopup.dismiss();
            MainActivity.tabAdapter.notifyDataSetChanged();
        }
    }
}
