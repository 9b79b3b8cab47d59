package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import org.privateweb.browser_pro.R;

/**
 * Switches the history and bookmark dialog to the history page and shows history's pressed-state
 * images.
 */
final class HistoryTabClickListener implements View.OnClickListener {
    private MainActivity activity;
    private final TextView titleView;

    /**
     * Constructor, pass in activity instance
     *
     * @param mainActivity MainActivity instance
     * @param titleView    The title of the history bookmark dialog
     */
    HistoryTabClickListener(MainActivity mainActivity, TextView titleView) {
        activity = mainActivity;
        this.titleView = titleView;
    }

    /**
     * Description: This method is the callback of onClick event of history tab
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        // Page 0 is history.
        MainActivity.viewPager.setCurrentItem(0);
        titleView.setText(activity.getResources().getString(R.string.cl_history));
        MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_down));
        MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history_down));
        // The bookmark tab is set to its unpressed images, so only one tab looks selected at a
        // time.
        MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_up));
        MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark));
    }
}
