/*
 * When a tab is selected, slides the matching list row right by one full screen width over 550 ms.
 * A SwapAnimationListener gets the first visible position and the selected index, and removes that
 * tab from the adapter when the slide ends.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

final class PositionAnimator implements OnTabSelectedListener {
    private final ListView listView;

    PositionAnimator(MainActivity mainActivity, ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onTabSelected(int index) {
        int offset = this.listView.getFirstVisiblePosition();
        TranslateAnimation anim = new TranslateAnimation(0.0f, MainActivity.screenWidth, 0.0f, 0.0f);
        anim.setDuration(550);
        anim.setAnimationListener(new SwapAnimationListener(this, offset, index));
        // Child views are counted from the first visible row, so the gap between it and the index
        // picks the child; first visible 3 and index 5 give child 2.
        View child = this.listView.getChildAt(Math.abs(offset - index));
        this.listView.getAdapter().getView(index, child, this.listView).setAnimation(anim);
        MainActivity.tabAdapter.notifyDataSetChanged();
    }
}
