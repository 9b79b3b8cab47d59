package com.garralia.search.activities;

import android.view.animation.Animation;

/**
 * 动画监听器
 */
final class RemoveAnimationListener implements Animation.AnimationListener {

    private final int startPosition;
    private final int endPosition;

    /**
     * Stores the first visible row and the tapped position; the animator argument is not kept.
     */
    RemoveAnimationListener(ItemRemovalAnimator itemRemovalAnimator, int first, int position) {
        this.startPosition = first;
        this.endPosition = position;
    }

    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Removes the tapped adapter position; the animator used the offset from the first visible row
     * only to pick the child.
     */
    public final void onAnimationEnd(Animation animation) {
        MainActivity.tabAdapter.removeTab(this.endPosition);
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
