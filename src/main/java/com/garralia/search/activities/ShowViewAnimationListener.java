/*
 * Animation listener that makes its text view visible when the animation starts. End and repeat do
 * nothing.
 */
package com.garralia.search.activities;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * 动画显视的监听器
 */
final class ShowViewAnimationListener implements Animation.AnimationListener {

    private final TextView textView;

    ShowViewAnimationListener(TextView textView) {
        this.textView = textView;
    }

    /**
     * Showing the view at the start lets it be seen while it animates, not only afterwards.
     */
    public final void onAnimationStart(Animation animation) {
        textView.setVisibility(View.VISIBLE);
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
