package com.garralia.search.activities;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the top bar when its animation starts, so the fade in is visible from the first frame.
 */
final class ShowOnAnimationStartListener implements Animation.AnimationListener {
    ShowOnAnimationStartListener(MainActivity mainActivity) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        MainActivity.topBar.setVisibility(View.VISIBLE);
    }
}
