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
     * @param pos           The position to remove
     * @param dismissDialog Should dismiss the tabs dialog
     */
    RemoveTabAnimationListener(MainActivity mainActivity, int pos, boolean dismissDialog) {
        activity = mainActivity;
        position = pos;
        this.dismissDialog = dismissDialog;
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
        MainActivity.tabStripLayout.post(new RemoveViewRunnable2(this, position));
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
            MainActivity.tabCountView.setText(new StringBuilder(String.valueOf(MainActivity.tabIds.size())).toString());
            MainActivity.tabCountMenuView.setText(new StringBuilder(String.valueOf(MainActivity.tabIds.size())).toString());
        }
        // close the tabs dialog if requested
        if (dismissDialog) {
            activity.tabsPopup.dismiss();
            MainActivity.tabAdapter.notifyDataSetChanged();
        }
    }
}
