/*
 * Keeps the history and bookmark dialog header in step with the pager when the user swipes between
 * its pages. On each page selection it sets the title text, swaps the background and icon
 * drawables of the history and bookmark tabs held as static fields on MainActivity, and shows or
 * hides the two action views passed to its constructor.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import org.privateweb.browser_pro.R;

final class TabSwitchListener extends ViewPager.SimpleOnPageChangeListener {
    private final TextView titleView;
    private final TextView primaryView;
    private final TextView secondaryView;

    TabSwitchListener(MainActivity mainActivity, TextView titleView, TextView primaryView, TextView secondaryView) {
        this.titleView = titleView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Position 1 gets the bookmark look; every other position, including 0, falls through to the
     * history look. The primary view is hidden on both branches, so only the secondary view really
     * changes.
     */
    @Override
    public final void onPageSelected(int position) {
        // change image and title by the tab index
        if (position == 1) {
            titleView.setText(MainActivity.context.getResources().getString(R.string.cl_bookmark));
            MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_up));
            MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history));
            MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_down));
            MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark_down));
        } else {
            titleView.setText(MainActivity.context.getResources().getString(R.string.cl_history));
            MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_down));
            MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history_down));
            MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_up));
            MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark));
        }
        // update action views by the tab index
        if (position == 1) {
            primaryView.setVisibility(View.GONE);
            secondaryView.setVisibility(View.GONE);
        } else {
            // Only the history page shows the secondary view; selecting page 1 hides it again.
            primaryView.setVisibility(View.GONE);
            secondaryView.setVisibility(View.VISIBLE);
        }
    }
}
