package com.garralia.search.activities;

import android.view.animation.Animation;

/**
 * Once the slide finishes, hands the tab adapter the same visible-row distance that
 * PositionAnimator computed.
 */
final class SwapAnimationListener implements Animation.AnimationListener {
    private final int startPosition;
    private final int endPosition;

    SwapAnimationListener(PositionAnimator animator, int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        // The adapter position is removed; the offset from the first visible row only picked the
        // child to animate.
        MainActivity.tabAdapter.removeTab(this.endPosition);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
