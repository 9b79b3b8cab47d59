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
     * Removes index |first - position|, e.g. first 2 and position 5 remove 3, the same offset the
     * animator used.
     */
    public final void onAnimationEnd(Animation animation) {
        MainActivity.tabAdapter.removeTab(Math.abs(this.startPosition - this.endPosition));
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
