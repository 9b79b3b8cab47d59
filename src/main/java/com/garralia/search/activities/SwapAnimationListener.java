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
        // Example: start 5 and end 7 pass 2, the same value PositionAnimator used to pick the
        // child.
        MainActivity.tabAdapter.removeTab(Math.abs(this.startPosition - this.endPosition));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
