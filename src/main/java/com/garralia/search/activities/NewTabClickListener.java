/*
 * New-tab click: passes -1 to setCurrentTab, bumps the shared click counter, posts message 1 to a
 * fresh ShowMenuHandler, and schedules a scroll of the tab strip 100 ms later.
 */
package com.garralia.search.activities;

import android.view.View;

final class NewTabClickListener implements View.OnClickListener {
    private MainActivity activity;

    NewTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setCurrentTab(-1);
        MainActivity.clickCount++;
        new ShowMenuHandler().sendEmptyMessage(1);
        MainActivity.tabScrollView.postDelayed(new ScrollToNewTabRunnable(this), 100);
    }
}
