/*
 * Slides a tab row off screen and removes that tab when the slide ends.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

/**
 * 标签的删除动画
 */
final class ItemRemovalAnimator implements OnTabSelectedListener {

    private final ListView listView;

    ItemRemovalAnimator(MainActivity mainActivity, ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onTabSelected(int position) {
        int first = this.listView.getFirstVisiblePosition();
        // Moves the row from x 0 to screenWidth over 400 ms, fully past the right edge.
        TranslateAnimation animation = new TranslateAnimation(0.0f, MainActivity.screenWidth, 0.0f, 0.0f);
        animation.setDuration(400);
        // The tab is removed only when the animation ends, so the adapter keeps it while it
        // slides.
        animation.setAnimationListener(new RemoveAnimationListener(this, first, position));
        // getChildAt counts visible children only. For example, first 3 and position 5 give child
        // 2.
        View child = this.listView.getChildAt(Math.abs(first - position));
        this.listView.getAdapter().getView(position, child, this.listView).setAnimation(animation);
        MainActivity.tabAdapter.notifyDataSetChanged();
    }
}
