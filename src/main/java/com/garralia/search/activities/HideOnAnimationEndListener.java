package com.garralia.search.activities;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the top bar once its animation finishes, so it stays in place while it fades.
 */
final class HideOnAnimationEndListener implements Animation.AnimationListener {
    HideOnAnimationEndListener(MainActivity mainActivity) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        MainActivity.topBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
